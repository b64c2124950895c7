/*
 * Maps a:xfrm, holding the a:off offset and the a:ext size.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <a:xfrm> XML Bean
 *
 */
@XStreamAlias("a:xfrm")
public class XForm {

	@XStreamAlias("a:off")
	private Offset offset;

	/**
	 * Uses the same Extension type that Inline maps from wp:extent.
	 */
	@XStreamAlias("a:ext")
	private Extension extension;

	public Offset getOffset() {
		return offset;
	}

	public void setOffset(Offset offset) {
		this.offset = offset;
	}

	public Extension getExtension() {
		return extension;
	}

	public void setExtension(Extension extension) {
		this.extension = extension;
	}

}
