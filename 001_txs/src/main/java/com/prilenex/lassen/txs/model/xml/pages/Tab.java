/*
 * Type with no fields that XStream maps sf:tab onto; Paragraph collects these in its tabs list.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:tab")
public class Tab {
}
