/*
 * Base for table objects that share the ColumnUri and Index attributes. Index is a boxed Integer
 * here, so a missing attribute gives null rather than 0.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class BaseTableObject extends BaseMapObject{

	@XStreamAlias(value = "ColumnUri")
	@XStreamAsAttribute
	private String columnUri;

	@XStreamAlias(value = "Index")
	@XStreamAsAttribute
	private Integer index;

	public String getColumnUri(){
		return columnUri;
	}

	public void setColumnUri(String columnUri){
		this.columnUri = columnUri;
	}

	public Integer getIndex(){
		return index;
	}

	public void setIndex(Integer index){
		this.index = index;
	}

}
