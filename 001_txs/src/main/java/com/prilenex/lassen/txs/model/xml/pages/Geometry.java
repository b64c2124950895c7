/*
 * Geometry of a media element, held as three Size children mapped by XStream: sf:naturalSize,
 * sf:size and sf:position. The position is stored as a Size as well, so it has whatever fields
 * Size declares rather than a point type of its own.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class Geometry extends PagesNode {
    @XStreamAlias("sf:naturalSize")
    private Size naturalSize;

    @XStreamAlias("sf:size")
    private Size size;

    @XStreamAlias("sf:position")
    private Size position;

    public Size getNaturalSize() {
        return naturalSize;
    }

    public void setNaturalSize(Size naturalSize) {
        this.naturalSize = naturalSize;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Size getPosition() {
        return position;
    }

    public void setPosition(Size position) {
        this.position = position;
    }

}
