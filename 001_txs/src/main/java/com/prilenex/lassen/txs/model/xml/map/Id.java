/*
 * Holds one Guid string, which XStream writes as an attribute of the enclosing element rather than
 * as a child element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Id extends BasicMapData {
    @XStreamAlias("Guid") @XStreamAsAttribute private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
