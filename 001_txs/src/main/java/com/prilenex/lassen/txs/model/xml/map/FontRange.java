package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Font settings for part of a text: <ap:FontRange Index="17" Length="5" Bold="true"/>.
 */
@XStreamAlias("ap:FontRange")
public class FontRange extends Font {

    @XStreamAlias("Index")
    @XStreamAsAttribute
    private Integer index;

    @XStreamAlias("Length")
    @XStreamAsAttribute
    private Integer length;

    public void setFrom(int from) {
        this.index = from;
    }

    /**
     * to is the last character of the range, inclusive; setFrom must come first.
     */
    public void setTo(int to) {
        this.length = to - index + 1;
    }
}
