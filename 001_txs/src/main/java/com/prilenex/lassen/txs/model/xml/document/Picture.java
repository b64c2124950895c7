package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <pic:pic> XML Bean
 *
 */
@XStreamAlias("pic:pic")
public class Picture {

	/**
	 * Each of the three children is optional and stays null when its element is absent.
	 */
	@XStreamAlias("pic:nvPicPr")
	private PicNvPr picNvPr;

	/**
	 * The image reference is reached through blipFill, then blip, then its embed attribute.
	 */
	@XStreamAlias("pic:blipFill")
	private BlipFill blipFill;

	@XStreamAlias("pic:spPr")
	private SpPr spPr;

	/**
	 * @return the picNvPr
	 */
	public PicNvPr getPicNvPr() {
		return picNvPr;
	}

	/**
	 * @param picNvPr
	 *            the picNvPr to set
	 */
	public void setPicNvPr(PicNvPr picNvPr) {
		this.picNvPr = picNvPr;
	}

	/**
	 * @return the blipFill
	 */
	public BlipFill getBlipFill() {
		return blipFill;
	}

	/**
	 * @param blipFill
	 *            the blipFill to set
	 */
	public void setBlipFill(BlipFill blipFill) {
		this.blipFill = blipFill;
	}

	/**
	 * @return the spPr
	 */
	public SpPr getSpPr() {
		return spPr;
	}

	/**
	 * @param spPr
	 *            the spPr to set
	 */
	public void setSpPr(SpPr spPr) {
		this.spPr = spPr;
	}

}
