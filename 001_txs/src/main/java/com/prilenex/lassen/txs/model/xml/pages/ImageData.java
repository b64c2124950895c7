/*
 * Carries an image reference's path and display name as two XML attributes, which XStream
 * annotations bind to these fields and getters and setters expose.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Maps sf:data, the reference to an image file inside the package.
 */
public class ImageData extends PagesNode {
    /**
     * Mapped as an attribute of the element rather than a child element.
     */
    @XStreamAlias("sf:path")
    @XStreamAsAttribute
    private String path;

    /**
     * Same attribute mapping as the path.
     */
    @XStreamAlias("sf:displayname")
    @XStreamAsAttribute
    private String displayName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
