/*
 * Binds an XML element whose ap:TableBusinessData children are read into one list and written back
 * from it. The implicit XStream collection means these children sit directly inside the parent,
 * with no wrapper element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class TableBusinessDataGroup extends BaseMapObject {
	@XStreamImplicit(itemFieldName = "ap:TableBusinessData")
	private List<TableBusinessData> tableBusinessDataList;

	/**
	 * @return the tableBusinessDataList
	 */
	public List<TableBusinessData> getTableBusinessDataList() {
		return tableBusinessDataList;
	}

	/**
	 * @param tableBusinessDataList
	 *            the tableBusinessDataList to set
	 */
	public void setTableBusinessDataList(final List<TableBusinessData> tableBusinessDataList) {
		this.tableBusinessDataList = tableBusinessDataList;
	}

}
