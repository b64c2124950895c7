/*
 * Holds the attributes and child element shared by most map elements: Dirty, dirty, OId, Gen,
 * Collapsed, Index, Width, Height, Hidden, Margin, Name, and an "ap:ObjectReference" child. The
 * numeric and flag fields are boxed, so they stay null when the XML omits them. Several getters
 * turn that null into 0 or false.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class BasicMapData extends BaseMapObject{

	@XStreamAlias(value = "Dirty")
	@XStreamAsAttribute
	private String dirty;

	// Lower-case "dirty" attribute, kept apart from "Dirty"
	@XStreamAlias(value = "dirty")
	@XStreamAsAttribute
	private String smallDirty;

	@XStreamAlias(value = "OId")
	@XStreamAsAttribute
	private String oid;

	@XStreamAlias(value = "Gen")
	@XStreamAsAttribute
	private String gen;

	@XStreamAlias(value = "Collapsed")
	@XStreamAsAttribute
	private String collapsed;

	/**
	 * Boxed so that an absent attribute can be told apart from 0; getIndex hides this difference
	 * and setIndex always stores a value.
	 */
	@XStreamAlias(value = "Index")
	@XStreamAsAttribute
	private Integer index;

	@XStreamAlias(value = "Width")
	@XStreamAsAttribute
	private Double width;

	@XStreamAlias(value = "Height")
	@XStreamAsAttribute
	private Double height;
	
	@XStreamAlias(value = "Hidden")
	@XStreamAsAttribute
	private Boolean hidden;

	@XStreamAlias(value = "Margin")
	@XStreamAsAttribute
	private Double margin;

	/**
	 * Protected, so subclasses can use the Name attribute directly.
	 */
	@XStreamAlias(value = "Name")
	@XStreamAsAttribute
	protected String name;

	@XStreamAlias(value = "ap:ObjectReference")
	private ObjectReference objectReference;

	public String getDirty(){
		return dirty;
	}

	public void setDirty(String dirty){
		this.dirty = dirty;
	}

	public String getOid(){
		return oid;
	}

	public void setOid(String oid){
		this.oid = oid;
	}

	public String getGen(){
		return gen;
	}

	public void setGen(String gen){
		this.gen = gen;
	}

	public String getCollapsed(){
		return collapsed;
	}

	public void setCollapsed(String collapsed){
		this.collapsed = collapsed;
	}

	/**
	 * Returns 0 when the Index attribute was missing, which means callers cannot tell an absent
	 * index from index 0.
	 */
	public int getIndex(){
		return index == null ? 0 : index;
	}

	public void setIndex(int index){
		this.index = index;
	}

	/**
	 * Returns 0.0 when Width is missing. getHeight below does not do this and can return null.
	 */
	public double getWidth(){
		return width == null ? 0 : width;
	}

	public void setWidth(double width){
		this.width = width;
	}
	
	/**
	 * Returns false when Hidden is missing, and the stored value otherwise.
	 */
	public boolean isHidden(){
		return hidden != null && hidden;
	}

	public void setHidden(boolean hidden){
		this.hidden = hidden;
	}

	/**
	 * Returns 0.0 when the Margin attribute is missing.
	 */
	public double getMargin(){
		return margin == null ? 0 : margin;
	}

	public void setMargin(double margin){
		this.margin = margin;
	}

	public ObjectReference getObjectReference(){
		return objectReference;
	}

	public void setObjectReference(ObjectReference objectReference){
		this.objectReference = objectReference;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getSmallDirty(){
		return smallDirty;
	}

	public void setSmallDirty(String smallDirty){
		this.smallDirty = smallDirty;
	}

	/**
	 * Unlike getWidth, this returns the boxed value as it is, so callers must handle null.
	 */
	public Double getHeight(){
		return height;
	}

	public void setHeight(Double height){
		this.height = height;
	}	

}
