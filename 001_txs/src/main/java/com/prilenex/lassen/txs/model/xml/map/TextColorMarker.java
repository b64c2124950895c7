/*
 * Maps an ap:TextColorMarker element. It pairs a nested ap:TextColor child, which holds the color
 * value, with an ap:Name child kept as generic map data.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:TextColorMarker")
public class TextColorMarker extends BasicMapData {

    @XStreamAlias("ap:TextColor")
    protected TextColor textColor;

    @XStreamAlias("ap:Name")
    private BasicMapData nameData; // not sure: could be a ref

    public TextColor getTextColor() {
        return textColor;
    }

    public void setTextColor(TextColor textColor) {
        this.textColor = textColor;
    }

    public BasicMapData getNameData() {
        return nameData;
    }

    public void setNameData(BasicMapData nameData) {
        this.nameData = nameData;
    }

}
