/*
 * Holds a ConnectionShape attribute as a string next to two constant shape values; the setter
 * accepts any string, not only these constants.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class ConnectionStyle extends BasicMapData {
    public static final String SHAPE_NO_ARROW = "urn:prilenex:NoArrow";
    public static final String SHAPE_ARROW = "urn:prilenex:Arrow";

    /**
     * Null leaves the attribute out of the XML.
     */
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
