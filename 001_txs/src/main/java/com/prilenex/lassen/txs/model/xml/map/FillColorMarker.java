package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Fill color marker. 
 */
@XStreamAlias(value = "ap:FillColorMarker")
public class FillColorMarker extends BasicMapData {

	/**
	 * Either child element may be absent, which leaves its field null. The name is typed as plain
	 * BasicMapData.
	 */
	@XStreamAlias(value = "ap:FillColor")
	protected FillColor fillColor;

	@XStreamAlias(value = "ap:Name")
	private BasicMapData nameData;

	/**
	 * @return the fillColor
	 */
	public FillColor getFillColor() {
		return fillColor;
	}

	/**
	 * @param fillColor the fillColor to set
	 */
	public void setFillColor(FillColor fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * @return the nameData
	 */
	public BasicMapData getNameData() {
		return nameData;
	}

	/**
	 * @param nameData the nameData to set
	 */
	public void setNameData(BasicMapData nameData) {
		this.nameData = nameData;
	}

	

}
