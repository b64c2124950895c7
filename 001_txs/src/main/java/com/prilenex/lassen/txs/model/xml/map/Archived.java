/*
 * Binds the IsArchived attribute; because the field is a boxed Boolean, a missing attribute leaves
 * it null rather than false.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Archived extends BaseMapObject{


	@XStreamAlias(value = "IsArchived")
	@XStreamAsAttribute
	private Boolean archived;

	public Boolean getArchived(){
		return archived;
	}

	public void setArchived(Boolean archived){
		this.archived = archived;
	}
}
