package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * <pic:nvPicPr> XML Bean
 *
 */
@XStreamAlias("pic:nvPicPr")
public class PicNvPr {

	/**
	 * Same NameNode type as wp:docPr in Inline.
	 */
	@XStreamAlias("pic:cNvPr")
	private NameNode nameNode;

	/**
	 * Held as raw element text; the getter and setter use the CPick spelling.
	 */
	@XStreamAlias("pic:cNvPicPr")
	private String cPick;

	/**
	 * @return the nameNode
	 */
	public NameNode getNameNode() {
		return nameNode;
	}

	/**
	 * @param nameNode
	 *            the nameNode to set
	 */
	public void setNameNode(NameNode nameNode) {
		this.nameNode = nameNode;
	}

	/**
	 * @return the cPick
	 */
	public String getCPick() {
		return cPick;
	}

	/**
	 * @param cPick
	 *            the cPick to set
	 */
	public void setCPick(String cPick) {
		this.cPick = cPick;
	}

}
