package com.prilenex.lassen.txs.model.xml.freemind;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A plugin element of a node; the note plugin keeps the note in its text child.
 */
public class Hook{

	@XStreamAlias(value = "text")
	private String text;

	public String getText(){
		return text;
	}
}
