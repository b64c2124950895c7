/*
 * Maps a filtered image to two children: sf:unfiltered, which holds the source image's size and
 * data, and sf:extent, whose rect is read as a Size. ImageMedia reaches it through
 * sf:filtered-image.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class FilteredImage extends PagesNode {
    @XStreamAlias("sf:unfiltered")
    private UnfilteredImage unfilteredImage;

    @XStreamAlias("sf:extent")
    private Extent extent;

    public UnfilteredImage getUnfilteredImage() {
        return unfilteredImage;
    }

    public void setUnfilteredImage(UnfilteredImage unfilteredImage) {
        this.unfilteredImage = unfilteredImage;
    }

    public Extent getExtent() {
        return extent;
    }

    public void setExtent(Extent extent) {
        this.extent = extent;
    }
}
