package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * A list of topics written as repeated ap:Topic children; SubTopics and FloatingTopics add only
 * their element names.
 */
public class Topics extends BaseMapObject {

    @XStreamImplicit(itemFieldName = "ap:Topic")
    private List<Topic> topics;

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    /**
     * Gathers the text of every topic in the list, in the two modes of Topic.extractTopicText.
     */
    public String extractTopicText(OutputStream outputStream) throws IOException {
        StringBuffer txBuf = new StringBuffer();
        if (null != topics) {
            for (Topic topic : topics) {
                txBuf.append(topic.extractTopicText(outputStream));
            }
        }
        return txBuf.toString();
    }
}
