/*
 * Holds a topic's review marker as three XML attributes: when it was made, the author's email, and
 * whether the topic is a review topic. Topic keeps one instance under ap:TopicReview.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.model.converters.xstream.DateConverterExtended;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.util.Date;

public class TopicReview extends BasicMapData
{
    /**
     * Read and written through DateConverterExtended instead of XStream's default date handling,
     * so the attribute's text format is whatever that converter defines.
     */
    @XStreamAlias("DateTime")
    @XStreamConverter(DateConverterExtended.class)
    @XStreamAsAttribute
    private Date dateTime;

    @XStreamAlias("AuthorEmail")
    @XStreamAsAttribute
    private String authorEmail;

    /**
     * A primitive, so it is false when the attribute is absent and, never being null, is always
     * written on output.
     */
    @XStreamAlias("IsReviewTopic")
    @XStreamAsAttribute
    private boolean reviewTopic;

    /**
     * @return the dateTime
     */
    public Date getDateTime()
    {
        return dateTime;
    }

    /**
     * @param dateTime the dateTime to set
     */
    public void setDateTime(Date dateTime)
    {
        this.dateTime = dateTime;
    }

    /**
     * @return the authorEmail
     */
    public String getAuthorEmail()
    {
        return authorEmail;
    }

    /**
     * @param authorEmail the authorEmail to set
     */
    public void setAuthorEmail(String authorEmail)
    {
        this.authorEmail = authorEmail;
    }

    /**
     * @return the reviewTopic
     */
    public boolean isReviewTopic()
    {
        return reviewTopic;
    }

    /**
     * @param reviewTopic the reviewTopic to set
     */
    public void setReviewTopic(boolean reviewTopic)
    {
        this.reviewTopic = reviewTopic;
    }
    
    
}
