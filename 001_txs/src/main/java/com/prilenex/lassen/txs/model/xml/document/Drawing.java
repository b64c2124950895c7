/*
 * Maps w:drawing, whose only mapped child is the wp:inline element held in inline.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <w:drawing> Model object
 *
 */
@XStreamAlias("w:drawing")
public class Drawing {

	@XStreamAlias("wp:inline")
	private Inline inline;

	public Inline getInline() {
		return inline;
	}

	public void setInline(Inline inline) {
		this.inline = inline;
	}

}
