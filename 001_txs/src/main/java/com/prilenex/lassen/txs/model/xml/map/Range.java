package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A span of text given by Index and Length.
 */
@XStreamAlias("ap:IgnoreSpellingRange")
public class Range extends BaseMapObject {
    @XStreamAlias("Index")
    @XStreamAsAttribute
    private Integer index;

    @XStreamAlias("Length")
    @XStreamAsAttribute
    private Integer length;
}
