/*
 * End of the image chain under FilteredImage: the sf:size child gives the image's size and sf:data
 * holds its ImageData, both mapped by XStream alias.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class UnfilteredImage extends PagesNode {
    @XStreamAlias("sf:size")
    private Size size;

    @XStreamAlias("sf:data")
    private ImageData data;

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public ImageData getData() {
        return data;
    }

    public void setData(ImageData data) {
        this.data = data;
    }
}
