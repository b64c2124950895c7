/*
 * Wraps a list of InheritAccess entries that XStream writes directly inside this element, one
 * child per entry, with no wrapping list element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class InheritAccessGroup extends BasicMapData {
    @XStreamImplicit
    protected List<InheritAccess> inheritAccess;

    public List<InheritAccess> getInheritAccess() {
        return inheritAccess;
    }

    public void setInheritAccess(List<InheritAccess> inheritAccess) {
        this.inheritAccess = inheritAccess;
    }
}
