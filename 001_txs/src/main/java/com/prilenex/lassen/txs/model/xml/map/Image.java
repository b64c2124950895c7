/*
 * Maps an ap:Image element with three optional child elements: the image content as ap:ImageData,
 * an ap:ImageSize and ap:AlternateImageData. Each field is a nested element, not an attribute, and
 * XStream skips a field that is left null when writing.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:Image") public class Image extends BasicMapData {
    @XStreamAlias("ap:ImageData") private MapImageData imageData;
    @XStreamAlias("ap:ImageSize") private ImageSize imageSize;
    @XStreamAlias("ap:AlternateImageData") private AlternateImageData alternateImageData;

    public Image() {

    }

    public MapImageData getImageData() {
        return imageData;
    }

    public void setImageData(MapImageData imageData) {
        this.imageData = imageData;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public void setImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    public AlternateImageData getAlternateImageData() {
        return alternateImageData;
    }

    public void setAlternateImageData(AlternateImageData alternateImageData) {
        this.alternateImageData = alternateImageData;
    }
}
