/*
 * Style subtype that XStream maps sf:paragraphstyle onto; Styles collects these in a list.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:paragraphstyle")
public class ParagraphStyle extends Style {
}
