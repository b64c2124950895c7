/*
 * Maps the ap:Color element with one FillColor attribute, stored as a plain string that this class
 * neither parses nor checks.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:Color")
public class Color extends BasicMapData {
    @XStreamAlias("FillColor")
    @XStreamAsAttribute
    private String fillColor;

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }
}
