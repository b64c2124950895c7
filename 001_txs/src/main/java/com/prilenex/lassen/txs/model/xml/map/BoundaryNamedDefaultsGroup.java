/*
 * Binds a group of named boundary defaults: "ap:DefaultsName" and "ap:Id" child elements, plus a
 * DefaultsId attribute. The fields are protected for subclass access.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class BoundaryNamedDefaultsGroup extends BasicMapData{

	@XStreamAlias(value = "ap:DefaultsName")
	protected Name defaultsName;

	@XStreamAlias(value = "ap:Id")
	protected Id id;

	/**
	 * Raw bytes held as an attribute, not as a child element like the other two fields.
	 */
	@XStreamAlias(value = "DefaultsId")
	@XStreamAsAttribute
	protected byte[] defaultsId;

	public Name getDefaultsName(){
		return defaultsName;
	}

	public void setDefaultsName(Name defaultsName){
		this.defaultsName = defaultsName;
	}

	public Id getId(){
		return id;
	}

	public void setId(Id id){
		this.id = id;
	}

	public byte[] getDefaultsId(){
		return defaultsId;
	}

	public void setDefaultsId(byte[] defaultsId){
		this.defaultsId = defaultsId;
	}

}
