package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Basic out of the box/custom icon for a topic.
 */
@XStreamAlias("ap:IconMarker")
public class IconMarker extends BasicMapData {

	/**
	 * xsiType hold the name of the icon like MarkerIcon.
	 */
	@XStreamAlias("xsi:type")
    @XStreamAsAttribute
	private String xsiType;

	/**
	 * Name of an icon.
	 */
	@XStreamAlias("ap:Name")
	private BasicMapData nameData;

	/**
	 * The actual name of the out of the box icon.
	 */
	@XStreamAlias("ap:OneStockIcon")
	private Icon oneStockIcon;

	/**
	 * The custom icon created.
	 */
	@XStreamAlias("ap:OneCustomIcon")
	private Icon oneCustomIcon;
    
	/**
	 * The data for the custom icon when it's not out of the box.
	 */
	@XStreamAlias("ap:CustomIconImageData")
	private MapImageData customIconImageData;

	/**
	 * xsi:type and ap:Name are literal names to XStream, not resolved namespaces, so input must
	 * use these exact prefixes.
	 */
	public String getXsiType() {
		return xsiType;
	}

	public void setXsiType(String xsiType) {
		this.xsiType = xsiType;
	}

	public BasicMapData getNameData() {
		return nameData;
	}

	public void setNameData(BasicMapData nameData) {
		this.nameData = nameData;
	}

	/**
	 * The stock and custom icons are separate fields, and this class does not enforce that only
	 * one is set.
	 */
	public Icon getOneStockIcon() {
		return oneStockIcon;
	}

	public void setOneStockIcon(Icon oneStockIcon) {
		this.oneStockIcon = oneStockIcon;
	}

	public Icon getOneCustomIcon() {
		return oneCustomIcon;
	}

	public void setOneCustomIcon(Icon oneCustomIcon) {
		this.oneCustomIcon = oneCustomIcon;
	}

	/**
	 * Stored apart from oneCustomIcon; setting one does not update the other.
	 */
	public MapImageData getCustomIconImageData() {
		return customIconImageData;
	}

	public void setCustomIconImageData(MapImageData customIconImageData) {
		this.customIconImageData = customIconImageData;
	}

	
}
