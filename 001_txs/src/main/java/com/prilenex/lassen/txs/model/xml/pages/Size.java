/*
 * Holds the four sfa: size and origin attributes as raw strings, with no parsing into numbers;
 * each one is read and written separately.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A width and height (sfa:w, sfa:h) or, for positions, an origin (sfa:x, sfa:y); unset ones stay
 * null.
 */
public class Size {
    /**
     * This is the attribute's text and not a number, so callers must parse it before doing
     * arithmetic and must handle a null value.
     */
    @XStreamAlias("sfa:w")
    @XStreamAsAttribute
    private String width;

    @XStreamAlias("sfa:h")
    @XStreamAsAttribute
    private String height;

    @XStreamAlias("sfa:x")
    @XStreamAsAttribute
    private String x;

    @XStreamAlias("sfa:y")
    @XStreamAsAttribute
    private String y;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
