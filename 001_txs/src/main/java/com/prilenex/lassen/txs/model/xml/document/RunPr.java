/*
 * Has no class alias and is named w:rPr through Run's field alias.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class RunPr {

	/**
	 * Held as the element's text string.
	 */
	@XStreamAlias("w:noProof")
	private String noProof;

	public String getNoProof() {
		return noProof;
	}

	public void setNoProof(String noProof) {
		this.noProof = noProof;
	}

}
