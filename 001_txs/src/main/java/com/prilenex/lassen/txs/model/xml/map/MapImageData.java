/*
 * Extends BinaryData with two string attributes, ImageType and IconSignature, and an optional
 * nested ap:AlternateImageData element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class MapImageData extends BinaryData {

    @XStreamAlias("ImageType") @XStreamAsAttribute private String imageType;
    @XStreamAlias("IconSignature") @XStreamAsAttribute private String iconSignature;
    /**
     * Mapped as a child element, not an attribute. Image also has a field of this type under the
     * same alias one level up, and the two values are held separately.
     */
    @XStreamAlias("ap:AlternateImageData") private AlternateImageData alternateImageData;

    public MapImageData() {

    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getIconSignature() {
        return iconSignature;
    }

    public void setIconSignature(String iconSignature) {
        this.iconSignature = iconSignature;
    }

    public AlternateImageData getAlternateImageData() {
        return alternateImageData;
    }

    public void setAlternateImageData(AlternateImageData alternateImageData) {
        this.alternateImageData = alternateImageData;
    }
}
