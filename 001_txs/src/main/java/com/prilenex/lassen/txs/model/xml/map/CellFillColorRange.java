/*
 * Binds the ap:CellFillColorRange element for XStream and adds no fields to BaseCellRange.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:CellFillColorRange")
public class CellFillColorRange extends BaseCellRange {
}
