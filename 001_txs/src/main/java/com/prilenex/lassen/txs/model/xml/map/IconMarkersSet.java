/*
 * Pairs a name element with one ap:IconMarkers child that holds the markers of this set; both are
 * plain references that stay null when absent from the input.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Icon Markers as a set belonging to a group of icon markers.
 */
@XStreamAlias("ap:IconMarkersSet")
public class IconMarkersSet extends BasicMapData {
	
	@XStreamAlias("ap:Name")
	private BasicMapData nameData;

	@XStreamAlias("ap:IconMarkers")
	private IconMarkers iconMarkers;

	public BasicMapData getNameData() {
		return nameData;
	}

	public void setNameData(BasicMapData nameData) {
		this.nameData = nameData;
	}

	public IconMarkers getIconMarkers() {
		return iconMarkers;
	}

	public void setIconMarkers(IconMarkers iconMarkers) {
		this.iconMarkers = iconMarkers;
	}


}
