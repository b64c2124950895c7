/*
 * Binds the ap:CellFontRange element for XStream and adds no fields to BaseCellRange.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:CellFontRange")
public class CellFontRange extends BaseCellRange {
}
