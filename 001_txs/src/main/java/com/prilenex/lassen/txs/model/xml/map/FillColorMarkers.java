package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Collection of fill color markers.
 */
public class FillColorMarkers extends BasicMapData {

	/**
	 * Implicit list: each ap:FillColorMarker is a direct child with no wrapper element. With no
	 * such children the list stays null, not empty.
	 */
	@XStreamImplicit(itemFieldName = "ap:FillColorMarker")
	protected List<FillColorMarker> fillColorMarker;

	/**
	 * @return the fillColorMarker
	 */
	public List<FillColorMarker> getFillColorMarker() {
		return fillColorMarker;
	}

	/**
	 * @param fillColorMarker the fillColorMarker to set
	 */
	public void setFillColorMarker(List<FillColorMarker> fillColorMarker) {
		this.fillColorMarker = fillColorMarker;
	}

}
