/*
 * Node with no fields that XStream maps sf:selection-end onto, kept in selectionEnds lists.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:selection-end")
public class SelectionEnd extends PagesNode {

}
