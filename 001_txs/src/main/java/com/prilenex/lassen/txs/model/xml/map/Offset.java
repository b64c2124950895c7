/*
 * Reads and writes the CX and CY attributes of ap:Offset as nullable Doubles; only CX has a
 * setter.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Position of a topic relative to its parent.
 */
@XStreamAlias("ap:Offset")
public class Offset extends BasicMapData {
    @XStreamAlias("CX")
    @XStreamAsAttribute
    private Double cx;

    @XStreamAlias("CY")
    @XStreamAsAttribute
    private Double cy;

    /**
     * When cx is null, XStream leaves the CX attribute off the written element.
     */
    public void setCx(Double cx) {
        this.cx = cx;
    }
}
