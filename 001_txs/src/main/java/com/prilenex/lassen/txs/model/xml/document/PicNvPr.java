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
	 * Held as raw element text.
	 */
	@XStreamAlias("pic:cNvPicPr")
	private String cNvPicPr;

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
	 * @return the cNvPicPr
	 */
	public String getCNvPicPr() {
		return cNvPicPr;
	}

	/**
	 * @param cNvPicPr
	 *            the cNvPicPr to set
	 */
	public void setCNvPicPr(String cNvPicPr) {
		this.cNvPicPr = cNvPicPr;
	}

}
