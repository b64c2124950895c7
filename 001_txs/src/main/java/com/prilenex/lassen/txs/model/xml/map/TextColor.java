package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/*
        <ap:TextColorMarkers>
            <ap:TextColor TextColor="#000000">
                <ID Value="c9bca20d-4094-4547-befa-fa2bf567939d"/>
            </ap:TextColor>
            <ap:TextColorMarker>
                <ap:TextColor TextColor="#d30931">
                    <ID Value="1cb5c76c-08e7-4fc1-bf7b-ade7b87e37aa"/>
                </ap:TextColor>
                <ap:Name PlainText="Red Text"/>
            </ap:TextColorMarker>
        </ap:TextColorMarkers>

        <ap:TextColorMarker>
            <ap:TextColor TextColor="#d30931">
                <ID Value="1cb5c76c-08e7-4fc1-bf7b-ade7b87e37aa"/>
            </ap:TextColor>
            <ap:Name PlainText="Red Text"/>
        </ap:TextColorMarker>

        <ap:TextColor TextColor="#000000">
            <ID Value="d119c970-82e6-4350-b1f7-be2c933e138e"/>
        </ap:TextColor>

                <ap:TextColor TextColor="#ancestorcolorlabel000000">

 */
public class TextColor extends BasicMapData {

    /**
     * Stored exactly as read, with no check on length or form. The examples above include plain
     * hex values and one with a label before the digits, so do not assume a bare #RRGGBB string.
     */
    @XStreamAlias("TextColor")
    @XStreamAsAttribute
    protected String textColor;

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
