/*
 * Media element of an attachment, combining sf:geometry (natural size, size and position),
 * sf:content (the start of the image chain) and sf:style, each mapped by alias.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class Media extends PagesNode {
    @XStreamAlias("sf:geometry")
    private Geometry geometry;

    @XStreamAlias("sf:content")
    private Content content;

    /**
     * Its accessors are named getStyleObject and setStyleObject, which keeps them apart from the
     * inherited getStyle that toString in the text nodes calls.
     */
    @XStreamAlias("sf:style")
    private Style styleObject;

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Style getStyleObject() {
        return styleObject;
    }

    public void setStyleObject(Style styleObject) {
        this.styleObject = styleObject;
    }

}
