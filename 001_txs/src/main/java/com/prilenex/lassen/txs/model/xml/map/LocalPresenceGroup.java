/*
 * Wraps a list of LocalPresence entries that XStream writes directly inside this element, one
 * child per entry, with no wrapping list element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class LocalPresenceGroup extends BasicMapData {
    @XStreamImplicit
    protected List<LocalPresence> localPresence;

    public List<LocalPresence> getLocalPresence() {
        return localPresence;
    }

    public void setLocalPresence(List<LocalPresence> localPresence) {
        this.localPresence = localPresence;
    }
}
