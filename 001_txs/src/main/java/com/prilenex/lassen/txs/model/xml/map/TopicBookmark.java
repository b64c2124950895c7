/*
 * Extends Bookmark with one optional TopicBookmark attribute. It is a Boolean that stays null
 * unless set, so XStream omits the attribute when no value is held.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class TopicBookmark extends Bookmark
{
    @XStreamAlias("TopicBookmark")
    @XStreamAsAttribute
    private Boolean topicBookmark;

    /**
     * @return the topicBookmark
     */
    public Boolean getTopicBookmark()
    {
        return topicBookmark;
    }

    /**
     * @param topicBookmark the topicBookmark to set
     */
    public void setTopicBookmark(Boolean topicBookmark)
    {
        this.topicBookmark = topicBookmark;
    }

    
}
