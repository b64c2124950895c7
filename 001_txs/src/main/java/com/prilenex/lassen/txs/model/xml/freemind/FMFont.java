/*
 * Reads a FreeMind font element for XStream. The NAME, SIZE, BOLD and ITALIC attributes become
 * boxed fields, so an absent attribute stays null and is not mistaken for false or zero.
 */
package com.prilenex.lassen.txs.model.xml.freemind;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class FMFont{

	@XStreamAlias(value = "NAME")
	@XStreamAsAttribute
	private String fontName;

	@XStreamAlias(value = "SIZE")
	@XStreamAsAttribute
	private Float size;

	@XStreamAlias(value = "BOLD")
	@XStreamAsAttribute
	private Boolean bold;

	@XStreamAlias(value = "ITALIC")
	@XStreamAsAttribute
	private Boolean italic;

	public String getFontName(){
		return fontName;
	}

	public Float getSize(){
		return size;
	}

	public Boolean getBold(){
		return bold;
	}

	public Boolean getItalic(){
		return italic;
	}
}
