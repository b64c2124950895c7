/*
 * Maps the wp:effectExtent element for XStream. Its four attributes l, t, r and b are kept as
 * unparsed strings, so they pass through without number or unit conversion. Each one stays null
 * when its attribute is absent.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A <wp:effectExtent> XML Bean
 */
@XStreamAlias("wp:effectExtent")
public class Effects {

	@XStreamAlias("l")
	@XStreamAsAttribute
	private String l;

	@XStreamAlias("t")
	@XStreamAsAttribute
	private String t;

	@XStreamAlias("r")
	@XStreamAsAttribute
	private String r;

	@XStreamAlias("b")
	@XStreamAsAttribute
	private String b;

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getR() {
		return r;
	}

	public void setR(String r) {
		this.r = r;
	}

	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}

}
