package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Size in EMUs, used for <wp:extent> and <a:ext>; the element name comes from the field alias.
 */
public class Extension {

	@XStreamAlias("cx")
	@XStreamAsAttribute
	private String cx;

	@XStreamAlias("cy")
	@XStreamAsAttribute
	private String cy;

	public String getCx() {
		return cx;
	}

	public void setCx(String cx) {
		this.cx = cx;
	}

	public String getCy() {
		return cy;
	}

	public void setCy(String cy) {
		this.cy = cy;
	}

}
