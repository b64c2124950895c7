/*
 * Holds the sets of text label markers found under ap:TextLabelMarkersSets. The implicit list
 * mapping writes each set as a direct ap:TextLabelMarkersSet child. For an object made with new,
 * the list starts empty rather than null.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class TextLabelMarkersSets extends BaseMapObject {
   
    /*
        <ap:TextLabelMarkersSets>
            <ap:TextLabelMarkersSet>
                <ap:Name PlainText="Generic Labels"/>
                <ap:TextLabelMarkers>
                    <ap:TextLabelMarker>
                        <ap:Name PlainText="Red Text"/>
                    </ap:TextLabelMarker>
                </ap:TextLabelMarkers>
            </ap:TextLabelMarkersSet>
        </ap:TextLabelMarkersSets>

     */

    @XStreamImplicit(itemFieldName = "ap:TextLabelMarkersSet")
    private List<TextLabelMarkersSet> textLabelMarkersSets = new ArrayList<TextLabelMarkersSet>();


    public List<TextLabelMarkersSet> getTextLabelMarkersSet() {
        return textLabelMarkersSets;
    }

    /**
     * Replaces the stored list reference, not its contents. Passing null discards the empty
     * default, and the getter then returns null.
     */
    public void setTextLabelMarkersSet(List<TextLabelMarkersSet> textLabelMarkersSets) {
        this.textLabelMarkersSets = textLabelMarkersSets;
    }
}
