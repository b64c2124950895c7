/*
 * Adds a SubTopicShape attribute to those inherited from TopicShape; it holds a String and is left
 * out when null.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class SubTopicShape extends TopicShape {
    @XStreamAlias("SubTopicShape")
    @XStreamAsAttribute
    private String subTopicShape;

    public String getSubTopicShape() {
        return subTopicShape;
    }

    public void setSubTopicShape(String subTopicShape) {
        this.subTopicShape = subTopicShape;
    }
}
