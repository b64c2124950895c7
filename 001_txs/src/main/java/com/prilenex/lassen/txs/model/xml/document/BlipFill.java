/*
 * Maps pic:blipFill, holding the a:blip child that carries the embed attribute and the a:stretch
 * child.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <pic:blipFill> XML Bean
 *
 */
@XStreamAlias("pic:blipFill")
public class BlipFill {

	/**
	 * A null value means the a:blip child is absent.
	 */
	@XStreamAlias("a:blip")
	private Blip blip;

	@XStreamAlias("a:stretch")
	private Stretch stretch;

	public Blip getBlip() {
		return blip;
	}

	public void setBlip(Blip blip) {
		this.blip = blip;
	}

	public Stretch getStretch() {
		return stretch;
	}

	public void setStretch(Stretch stretch) {
		this.stretch = stretch;
	}

}
