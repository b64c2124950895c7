/*
 * Middle link in the image chain from Content to ImageMedia to FilteredImage to UnfilteredImage;
 * it holds only the sf:filtered-image child.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class ImageMedia extends PagesNode {
    @XStreamAlias("sf:filtered-image")
    private FilteredImage filteredImage;

    public FilteredImage getFilteredImage() {
        return filteredImage;
    }

    public void setFilteredImage(FilteredImage filteredImage) {
        this.filteredImage = filteredImage;
    }
}
