package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps the central topic of the map.
 */
@XStreamAlias("ap:OneTopic")
public class OneTopic extends BaseMapObject {

    @XStreamAlias("ap:Topic")
    private Topic topic;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Writes the text of the whole map to the stream and returns the central topic's name, or ""
     * when there is no central topic.
     */
    public String extractTopicText(OutputStream outputStream) throws IOException {
        if (null == topic) {
            return "";
        }
        topic.extractTopicText(outputStream);
        return topic.getTopicName();
    }
}
