/*
 * Holds the four SubTopics* layout attributes of a topic-shape element as unparsed strings, which
 * XStream maps to XML attributes through the field annotations.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class TopicsShape extends BasicMapData {


	/**
	 * The attribute names come from the aliases and not from the field names, so renaming a field
	 * leaves the XML unchanged, while changing an alias changes which attribute is read and
	 * written.
	 */
	@XStreamAlias("SubTopicsAlignment")
	@XStreamAsAttribute
	private String alignment;

	@XStreamAlias("SubTopicsGrowth")
	@XStreamAsAttribute
	private String growth;

	@XStreamAlias("SubTopicsGrowthDirection")
	@XStreamAsAttribute
	private String direction;

	@XStreamAlias("SubTopicsVerticalAlignment")
	@XStreamAsAttribute
	private String verticalAlignment;

	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(final String alignment) {
		this.alignment = alignment;
	}

	public String getGrowth() {
		return growth;
	}

	public void setGrowth(final String growth) {
		this.growth = growth;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(final String direction) {
		this.direction = direction;
	}

	public String getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(final String verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
}
