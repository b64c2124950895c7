/*
 * Maps w:pStyle, whose w:val attribute names the paragraph style.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("w:pStyle")
public class Style {

	/**
	 * An attribute, not a child element; DocumentParagraph.getStyleName returns this value.
	 */
	@XStreamAlias("w:val")
	@XStreamAsAttribute
	private String styleName;

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

}
