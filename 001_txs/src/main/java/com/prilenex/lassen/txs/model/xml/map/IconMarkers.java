package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Icon markers used for mapping.
 */
@XStreamAlias("ap:IconMarkers")
public class IconMarkers extends BaseMapObject {
    
    /**
     * Package-private field: an implicit list of ap:IconMarker children directly inside
     * ap:IconMarkers. It is null when there are none.
     */
    @XStreamImplicit(itemFieldName = "ap:IconMarker")
    List<IconMarker> iconMarkers;

    /**
     * @return the iconMarkers
     */
    public List<IconMarker> getIconMarkers() {
        return iconMarkers;
    }

    /**
     * @param iconMarkers the iconMarkers to set
     */
    public void setIconMarkers(List<IconMarker> iconMarkers) {
        this.iconMarkers = iconMarkers;
    }
}
