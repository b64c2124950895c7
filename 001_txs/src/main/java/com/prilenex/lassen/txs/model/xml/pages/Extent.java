/*
 * Wraps the sf:rect child, read as a Size, that gives a filtered image's extent.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class Extent extends PagesNode {
    @XStreamAlias("sf:rect")
    private Size rect;

    public Size getRect() {
        return rect;
    }

    public void setRect(Size rect) {
        this.rect = rect;
    }
}
