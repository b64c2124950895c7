/*
 * Maps the a:off element for XStream. Its x and y attributes are kept as unparsed strings, so they
 * pass through without conversion and stay null when absent.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A <a:off> XML Bean
 */
@XStreamAlias("a:off")
public class Offset {

	@XStreamAlias("x")
	@XStreamAsAttribute
	private String x;

	@XStreamAlias("y")
	@XStreamAsAttribute
	private String y;

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

}
