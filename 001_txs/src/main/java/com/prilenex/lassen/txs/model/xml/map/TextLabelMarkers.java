/*
 * Wraps a list of text label markers. The implicit mapping writes each marker as a direct
 * ap:TextLabelMarker child, with no wrapper element for the list itself. The list is null until
 * set, and the getter returns it uncopied.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class TextLabelMarkers extends BaseMapObject {

    //    <ap:TextLabelMarkers>
    //        <ap:TextLabelMarker>
    //            <ap:Name PlainText="Red Text"/>
    //        </ap:TextLabelMarker>
    //    </ap:TextLabelMarkers>

    @XStreamImplicit(itemFieldName = "ap:TextLabelMarker")
    private List<TextLabelMarker> textLabelMarkers;

    public List<TextLabelMarker> getTextLabelMarkers() {
        return textLabelMarkers;
    }

    public void setTextLabelMarkers(
            List<TextLabelMarker> textLabelMarkers) {
        this.textLabelMarkers = textLabelMarkers;
    }
}
