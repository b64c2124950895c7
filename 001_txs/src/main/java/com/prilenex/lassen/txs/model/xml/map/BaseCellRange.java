/*
 * Base for objects that carry one nested "ap:CellRange" element, which is null when absent.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class BaseCellRange extends BaseMapObject{

	@XStreamAlias(value = "ap:CellRange")
	private CellRange cellRange;

	public CellRange getCellRange(){
		return cellRange;
	}

	public void setCellRange(CellRange cellRange){
		this.cellRange = cellRange;
	}
}
