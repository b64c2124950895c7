/*
 * Holds the sf:image-media child of a media element's sf:content, exposed through a getter and
 * setter.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class Content {
    @XStreamAlias("sf:image-media")
    private ImageMedia imageMedia;

    public ImageMedia getImageMedia() {
        return imageMedia;
    }

    public void setImageMedia(ImageMedia imageMedia) {
        this.imageMedia = imageMedia;
    }
}
