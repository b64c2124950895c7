/*
 * Maps a:graphicData for XStream. The uri attribute is kept as a string. A pic:pic child, when
 * present, is read into Picture; other child content has no field here.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A <a:graphicData> XML Bean
 */
@XStreamAlias("a:graphicData")
public class GraphicData {

	@XStreamAlias("uri")
	@XStreamAsAttribute
	private String uri;

	@XStreamAlias("pic:pic")
	private Picture picture;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public Picture getPicture() {
		return picture;
	}

	public void setPicture(Picture picture) {
		this.picture = picture;
	}

}
