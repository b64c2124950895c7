/*
 * Holds a list of icons written as a flat run of ap:CustomControlStripIcon child elements with no
 * wrapping element; a null list writes none, and the setter stores the caller's list itself.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class CustomControlStripData extends BaseMapObject {
    @XStreamImplicit(itemFieldName = "ap:CustomControlStripIcon")
    private List<CustomControlStripIcon> customControlStripIcons;

    public List<CustomControlStripIcon> getCustomControlStripIcons() {
        return customControlStripIcons;
    }

    public void setCustomControlStripIcons(List<CustomControlStripIcon> customControlStripIcons) {
        this.customControlStripIcons = customControlStripIcons;
    }
}
