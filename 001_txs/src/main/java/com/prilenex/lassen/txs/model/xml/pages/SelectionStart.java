/*
 * Node with no fields that XStream maps sf:selection-start onto, kept in selectionStarts lists.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:selection-start")
public class SelectionStart extends PagesNode {

}
