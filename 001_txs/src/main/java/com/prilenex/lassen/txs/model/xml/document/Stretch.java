/*
 * Maps a:stretch and keeps its a:fillRect child as plain element text.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <a:stretch> XML Bean
 *
 */
@XStreamAlias("a:stretch")
public class Stretch {

	/**
	 * A child element, not an attribute; only its text content is kept.
	 */
	@XStreamAlias("a:fillRect")
	private String fillRect;

	public String getFillRect() {
		return fillRect;
	}

	public void setFillRect(String fillRect) {
		this.fillRect = fillRect;
	}

}
