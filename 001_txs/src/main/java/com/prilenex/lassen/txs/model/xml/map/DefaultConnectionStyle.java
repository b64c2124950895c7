/*
 * Maps the ap:DefaultConnectionStyle element with one ConnectionShape attribute, stored as any
 * string and omitted while null; it declares that attribute itself rather than reusing
 * ConnectionStyle.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:DefaultConnectionStyle")
public class DefaultConnectionStyle extends BasicMapData {
    @XStreamAlias("ConnectionShape")
    @XStreamAsAttribute
    private String connectionShape;

    public String getConnectionShape() {
        return connectionShape;
    }

    public void setConnectionShape(String connectionShape) {
        this.connectionShape = connectionShape;
    }
}
