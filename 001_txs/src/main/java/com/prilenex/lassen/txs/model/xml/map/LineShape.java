/*
 * Holds a line shape as a free-form LineShape string attribute. Nothing here limits which values
 * it accepts.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class LineShape extends BaseMapObject {
    @XStreamAlias("LineShape") @XStreamAsAttribute private String lineShape;

    public LineShape() {

    }

    public String getLineShape() {
        return lineShape;
    }

    public void setLineShape(String lineShape) {
        this.lineShape = lineShape;
    }
}
