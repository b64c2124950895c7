/*
 * Holds a UserId and a SelectedObjectGuid, kept as raw bytes, as attributes of one presence entry.
 * LocalPresenceGroup holds a list of these entries.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class LocalPresence extends BasicMapData {
    @XStreamAlias("UserId") @XStreamAsAttribute
    protected Long userId;
    @XStreamAlias("SelectedObjectGuid") @XStreamAsAttribute
    protected byte[] selectedObjectGuid;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public byte[] getSelectedObjectGuid() {
        return selectedObjectGuid;
    }

    /**
     * Keeps the given array itself, not a copy, so later changes the caller makes to it show
     * through here.
     */
    public void setSelectedObjectGuid(byte[] selectedObjectGuid) {
        this.selectedObjectGuid = selectedObjectGuid;
    }
}
