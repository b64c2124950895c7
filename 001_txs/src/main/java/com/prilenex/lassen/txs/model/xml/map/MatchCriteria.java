/*
 * Adds three optional values to what BasicMapData holds, and XStream writes each of them as an XML
 * attribute rather than a child element; the class only stores and returns them.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class MatchCriteria extends BasicMapData {
    @XStreamAlias("TopicPropertyMatchOption")
    @XStreamAsAttribute() 
    protected String topicPropertyMatchOption;
    /**
     * A Long rather than a long, so an absent attribute reads as null and a null value is not
     * written at all.
     */
    @XStreamAlias("TopicPropertyCriteria")
    @XStreamAsAttribute() 
    protected Long topicPropertyCriteria;
    @XStreamAlias("MapMarkerMatchOption")
    @XStreamAsAttribute() 
    protected String mapMarkerMatchOption;

    public String getTopicPropertyMatchOption() {
		return topicPropertyMatchOption;
	}

	public void setTopicPropertyMatchOption(String topicPropertyMatchOption) {
		this.topicPropertyMatchOption = topicPropertyMatchOption;
	}

	public Long getTopicPropertyCriteria() {
		return topicPropertyCriteria;
	}

	public void setTopicPropertyCriteria(Long topicPropertyCriteria) {
		this.topicPropertyCriteria = topicPropertyCriteria;
	}

	public String getMapMarkerMatchOption() {
		return mapMarkerMatchOption;
	}

	public void setMapMarkerMatchOption(String mapMarkerMatchOption) {
		this.mapMarkerMatchOption = mapMarkerMatchOption;
	}
}
