/*
 * Maps wp:cNvGraphicFramePr, which wraps the a:graphicFrameLocks child held in frameLocks.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <wp:cNvGraphicFramePr> XML Bean
 *
 */
@XStreamAlias("wp:cNvGraphicFramePr")
public class GraphicFrame {
	/**
	 * A null value means the locks child is absent.
	 */
	@XStreamAlias("a:graphicFrameLocks")
	private FrameLocks frameLocks;

	public FrameLocks getFrameLocks() {
		return frameLocks;
	}

	public void setFrameLocks(FrameLocks frameLocks) {
		this.frameLocks = frameLocks;
	}

}
