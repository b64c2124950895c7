/*
 * Plain data holder for an sf:attachment element, mapped by XStream alias: an original size and a
 * position, both read as Size, plus the media child. The media child carries the geometry, content
 * and style of what is attached.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:attachment")
public class Attachment extends PagesNode {
    @XStreamAlias("sf:original-size")
    private Size originalSize;

    @XStreamAlias("sf:position")
    private Size position;

    @XStreamAlias("sf:media")
    private Media media;

    public Size getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(Size originalSize) {
        this.originalSize = originalSize;
    }

    public Size getPosition() {
        return position;
    }

    public void setPosition(Size position) {
        this.position = position;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }
}
