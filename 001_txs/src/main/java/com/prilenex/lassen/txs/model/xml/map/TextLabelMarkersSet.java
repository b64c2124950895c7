/*
 * Maps an ap:TextLabelMarkersSet element. It pairs a name, held as generic map data under ap:Name,
 * with one ap:TextLabelMarkers child that holds the markers, so each set reads as a named group of
 * label markers.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:TextLabelMarkersSet")
public class TextLabelMarkersSet extends BasicMapData {

    //    <ap:TextLabelMarkersSet>
    //        <ap:Name PlainText="Generic Labels"/>
    //        <ap:TextLabelMarkers>
    //            <ap:TextLabelMarker>
    //                <ap:Name PlainText="Red Text"/>
    //            </ap:TextLabelMarker>
    //        </ap:TextLabelMarkers>
    //    </ap:TextLabelMarkersSet>


    @XStreamAlias("ap:Name")
    private BasicMapData nameData; // not sure: could be a ref

    /**
     * This is a single wrapper object, not a list. The markers sit inside one ap:TextLabelMarkers
     * element, whose own list is implicit, which gives the nesting shown above.
     */
    @XStreamAlias("ap:TextLabelMarkers")
    private TextLabelMarkers textLabelMarkers;

    public BasicMapData getNameData() {
        return nameData;
    }

    public void setNameData(BasicMapData nameData) {
        this.nameData = nameData;
    }

    public TextLabelMarkers getTextLabelMarkers() {
        return textLabelMarkers;
    }

    public void setTextLabelMarkers(TextLabelMarkers textLabelMarkers) {
        this.textLabelMarkers = textLabelMarkers;
    }
}
