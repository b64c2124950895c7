package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Fill color for a topic element.
 */
public class FillColor extends BasicMapData {

	/**
	 * With no class alias, the element name comes from the referencing field, such as ap:FillColor
	 * in FillColorMarker. The value is kept as raw text.
	 */
	@XStreamAlias("FillColor")
	@XStreamAsAttribute
	protected String fillColor;

	/**
	 * @return the fillColor
	 */
	public String getFillColor() {
		return fillColor;
	}

	/**
	 * @param fillColor the fillColor to set
	 */
	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

}
