/*
 * Holds a line's dash style as a string and its width as a Double, both written as attributes of
 * one element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class LineStyle extends BaseMapObject {
    @XStreamAlias("LineDashStyle") @XStreamAsAttribute private String lineDashStyle;
    /**
     * Boxed, so an absent LineWidth stays null and is left out on write, instead of defaulting to
     * 0.0 as a primitive double would.
     */
    @XStreamAlias("LineWidth") @XStreamAsAttribute private Double lineWidth;

    public LineStyle() {

    }

    public String getLineDashStyle() {
        return lineDashStyle;
    }

    public void setLineDashStyle(String lineDashStyle) {
        this.lineDashStyle = lineDashStyle;
    }

    public Double getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Double lineWidth) {
        this.lineWidth = lineWidth;
    }
}
