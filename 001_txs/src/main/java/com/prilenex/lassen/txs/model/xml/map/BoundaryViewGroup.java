/*
 * Maps the ap:BoundaryViewGroup element through XStream, carrying one ViewIndex attribute, held as
 * a plain string, on top of whatever its superclass maps.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:BoundaryViewGroup")
public class BoundaryViewGroup extends BasicMapData {
    @XStreamAlias("ViewIndex")
    @XStreamAsAttribute
    private String viewIndex;

    public String getViewIndex() {
        return viewIndex;
    }

    public void setViewIndex(String viewIndex) {
        this.viewIndex = viewIndex;
    }

}
