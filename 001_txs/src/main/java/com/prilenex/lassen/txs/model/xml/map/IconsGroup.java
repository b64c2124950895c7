/*
 * Maps an ap:IconsGroup element for XStream, holding one nested ap:Icons element and any number of
 * ap:CustomIconImageData elements, with plain getters and setters for both.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("ap:IconsGroup") public class IconsGroup extends BaseMapObject {
    @XStreamAlias("ap:Icons") private Icons icons;
    /**
     * Implicit list, so each item is written as its own ap:CustomIconImageData element directly
     * inside the group, with no wrapping list element. Nothing here initialises the list, so it
     * can be null.
     */
    @XStreamImplicit(itemFieldName = "ap:CustomIconImageData") private List<CustomIconImageData> customIconImageData;

    public IconsGroup() {

    }

    public Icons getIcons() {
        return icons;
    }

    public void setIcons(Icons icons) {
        this.icons = icons;
    }

    public List<CustomIconImageData> getCustomIconImageData() {
        return customIconImageData;
    }

    public void setCustomIconImageData(List<CustomIconImageData> customIconImageData) {
        this.customIconImageData = customIconImageData;
    }
}
