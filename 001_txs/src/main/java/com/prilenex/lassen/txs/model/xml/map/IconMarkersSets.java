/*
 * Collects the icon marker sets; each ap:IconMarkersSet element is read straight into the list,
 * which is null when none are present.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Icon markers collection.
 */
@XStreamAlias("ap:IconMarkersSets")
public class IconMarkersSets extends BaseMapObject {
    
    @XStreamImplicit(itemFieldName = "ap:IconMarkersSet")
    private List<IconMarkersSet> iconMarkers;

    /**
     * Despite the name, the list holds IconMarkersSet objects.
     */
    public List<IconMarkersSet> getIconMarkers() {
        return iconMarkers;
    }

    public void setIconMarkers(List<IconMarkersSet> iconMarkers) {
        this.iconMarkers = iconMarkers;
    }

}
