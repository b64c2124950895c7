/*
 * Binds one ZoomFactor attribute to a primitive double, so a missing attribute reads back as 0.0
 * rather than null.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * This class-level alias matches the ap:ZoomFactor alias on the ViewGroup field.
 */
@XStreamAlias("ap:ZoomFactor")
public class ZoomFactor extends BasicMapData {

	@XStreamAlias("ZoomFactor")
	@XStreamAsAttribute
	private double zoomFactor;

	public double getZoomFactor() {
		return zoomFactor;
	}

	public void setZoomFactor(final double zoomFactor) {
		this.zoomFactor = zoomFactor;
	}
}
