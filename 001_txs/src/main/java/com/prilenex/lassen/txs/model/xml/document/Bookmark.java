package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Fields shared by <w:bookmarkStart> and <w:bookmarkEnd>; the subclasses give the element name.
 */
public class Bookmark {

	@XStreamAlias("w:id")
	@XStreamAsAttribute
	private String id;

	@XStreamAlias("w:name")
	@XStreamAsAttribute
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
