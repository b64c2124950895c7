/*
 * Maps ap:OneImage, whose one ap:Image child is held in image and read or replaced through its
 * getter and setter.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Wraps the single image of a topic.
 */
@XStreamAlias("ap:OneImage")
public class OneImage extends BaseMapObject {
    @XStreamAlias("ap:Image")
    private Image image;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
