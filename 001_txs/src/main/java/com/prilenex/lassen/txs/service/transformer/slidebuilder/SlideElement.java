/*
 * Represents one bullet on a slide: an indent level, text, a hex colour defaulting to dark grey,
 * an optional link and the oid of the topic it came from. Link elements may have no name of their
 * own, so toString prefers the link's prefix and name.
 */
package com.prilenex.lassen.txs.service.transformer.slidebuilder;

import com.prilenex.lassen.txs.model.html.annotated.Link;

public class SlideElement {
	private int level;
	private String name;
	private String color = "3C3C3C";
	private Link link = null;
	//used to match slide element with hyperlinks 
	private String topicOid = null; 
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	
	public Link getLink() {
		return link;
	}
	public void setLink(Link link) {
		this.link = link;
	}
	public String getTopicOid() {
		return topicOid;
	}
	public void setTopicOid(String topicOid) {
		this.topicOid = topicOid;
	}
	/**
	 * With a link whose prefix is "See " and whose name is Topic, this gives See Topic l: 1 oid:
	 * 42; without a link it uses the element name.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if(getLink() != null) {
			sb.append(getLink().getPrefix());
			sb.append(getLink().getLinkName());
		}else {
			sb.append(getName());
		}
		sb.append(" l: ").append(getLevel());
		sb.append(" oid: ").append(getTopicOid());
		return sb.toString();
	}
	
}
