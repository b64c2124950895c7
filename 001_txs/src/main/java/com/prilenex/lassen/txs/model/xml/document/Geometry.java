/*
 * Maps a:prstGeom and keeps the preset shape name from its prst attribute.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A <a:prstGeom> XML Bean
 *
 */
@XStreamAlias("a:prstGeom")
public class Geometry {
	/**
	 * Held as the raw attribute text, with no check against any set of preset names.
	 */
	@XStreamAlias("prst")
	@XStreamAsAttribute
	private String prst;

	public String getPrst() {
		return prst;
	}

	public void setPrst(String prst) {
		this.prst = prst;
	}
}
