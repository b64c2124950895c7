/*
 * Maps w:pPr, holding the w:pStyle style reference that DocumentParagraph.getStyleName reads and
 * the w:jc alignment.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <w:pPr> XML Model Object
 *
 */
@XStreamAlias("w:pPr")
public class ParagraphPr {

	/**
	 * A null value makes DocumentParagraph.getStyleName return null.
	 */
	@XStreamAlias("w:pStyle")
	private Style style;

	@XStreamAlias("w:jc")
	private Alignment alignment;

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}

}
