/*
 * Holds ink content as a single optional ap:InkData child. Unlike InkGroup, it carries no
 * recognition result.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class InkSketch extends BaseMapObject {
    @XStreamAlias("ap:InkData") private InkData inkData;

    public InkSketch (){
    }

    public InkData getInkData() {
        return inkData;
    }

    public void setInkData(InkData inkData) {
        this.inkData = inkData;
    }
}
