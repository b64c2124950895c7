package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Holds only a name and has no color child, unlike TextColorMarker. Null name if ap:Name is
 * absent.
 */
@XStreamAlias("ap:TextLabelMarker")
public class TextLabelMarker  extends BasicMapData {

    //    <ap:TextLabelMarker>
    //        <ap:Name PlainText="Red Text"/>
    //    </ap:TextLabelMarker>
    //    OwnerReference

    @XStreamAlias("ap:Name")
    private BasicMapData nameData; // not sure: could be a ref

    public BasicMapData getNameData() {
        return nameData;
    }

    public void setNameData(BasicMapData nameData) {
        this.nameData = nameData;
    }
}
