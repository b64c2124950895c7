/*
 * Reads one ap:Comment element for XStream; AuthorName, Date and Text are all attributes, and the
 * bean has only getters. The Date value stays a raw string and is not parsed here.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One comment: author, date and text are attributes.
 */
@XStreamAlias("ap:Comment")
public class Comment extends BasicMapData {
    @XStreamAlias("AuthorName")
    @XStreamAsAttribute
    private String authorName;

    @XStreamAlias("Date")
    @XStreamAsAttribute
    private String date;

    @XStreamAlias("Text")
    @XStreamAsAttribute
    private String text;

    public String getAuthorName() {
        return authorName;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
