/*
 * Carries one TrackChanges attribute for XStream; it is a boxed Boolean, so null leaves the
 * attribute out, and it is protected so subclasses can reach it.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class CommentsOptions extends BasicMapData {
    @XStreamAlias("TrackChanges")
    @XStreamAsAttribute
    protected Boolean trackChanges;

    public Boolean getTrackChanges() {
        return trackChanges;
    }

    public void setTrackChanges(Boolean trackChanges) {
        this.trackChanges = trackChanges;
    }
}
