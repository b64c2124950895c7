/*
 * Carries the images and links gathered from one HTML render back to the caller, each set and read
 * as a whole list.
 */
package com.prilenex.lassen.txs.service.html;

import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.Link;

import java.util.List;

/**
 * The images and links a TranslatorRunner collected while rendering one HTML tree.
 */
public class RunnerResults {
    /**
     * Both lists start null until a setter is called, so a caller that reads them first gets null
     * rather than an empty list.
     */
    private List<ImageData> images;
    private List<Link> links;

    public List<ImageData> getImages() {
        return images;
    }

    public void setImages(List<ImageData> images) {
        this.images = images;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
