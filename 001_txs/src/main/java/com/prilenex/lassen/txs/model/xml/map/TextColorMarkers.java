package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * short hex strings, ending in 00 mean ancestor's colors
 *   #000000FF -> black
 *   #AA0000FF -> red
 *   #55007FFF -> purple, and the case of an ancestor
 *
 * ID Element
 *    abstract object, subclass has length UUID String
 *        00000000-0000-0000-0000-000000000099
 *        ID value="d714a87b-a19e-43cc-8364-6a5643f3fb2c"/
 */
public class TextColorMarkers extends BasicMapData {

    /**
     * A single ap:TextColor sitting directly under the markers element. It is separate from the
     * color inside each marker.
     */
    @XStreamAlias("ap:TextColor")
    protected TextColor textColor;

    /**
     * Implicit list, so marker elements sit here with no wrapper. The list stays null until it is
     * set.
     */
    @XStreamImplicit(itemFieldName = "ap:TextColorMarker")
    protected List<TextColorMarker> textColorMarker;

    public TextColor getTextColor() {
        return textColor;
    }

    public void setTextColor(TextColor textColor) {
        this.textColor = textColor;
    }

    public List<TextColorMarker> getTextColorMarker() {
        return textColorMarker;
    }

    public void setTextColorMarker(List<TextColorMarker> textColorMarker) {
        this.textColorMarker = textColorMarker;
    }

}
