/*
 * Maps the a:blip element and keeps its r:embed attribute as an unparsed string.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A <a:blip> XML Bean
 *
 */
@XStreamAlias("a:blip")
public class Blip {

	/**
	 * Read and written as the r:embed attribute of a:blip, not as a child element.
	 */
	@XStreamAlias("r:embed")
	@XStreamAsAttribute
	private String embed;

	public String getEmbed() {
		return embed;
	}

	public void setEmbed(String embed) {
		this.embed = embed;
	}

}
