/*
 * Maps pic:spPr, holding the a:xfrm transform, which gives offset and extent, and the a:prstGeom
 * preset geometry.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <pic:spPr> XML Bean
 *
 */
@XStreamAlias("pic:spPr")
public class SpPr {

	/**
	 * Mapped from a:xfrm; null when the element is absent.
	 */
	@XStreamAlias("a:xfrm")
	private XForm xForm;

	@XStreamAlias("a:prstGeom")
	private Geometry geometry;

	public XForm getXForm() {
		return xForm;
	}

	public void setXForm(XForm xForm) {
		this.xForm = xForm;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

}
