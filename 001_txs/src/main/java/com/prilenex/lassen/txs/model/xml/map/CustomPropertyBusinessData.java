/*
 * Holds custom-property business data: a ShortForm flag and a name width as attributes, plus one
 * nested ap:CustomPropertyGroup child element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class CustomPropertyBusinessData extends BasicMapData {
    /**
     * Boxed, so unlike the width it can be absent and is omitted when null.
     */
    @XStreamAlias("ShortForm")
    @XStreamAsAttribute
    private Boolean shortForm;

    /**
     * A primitive double, so it is never null and is always written, as 0.0 when unset; a missing
     * attribute reads back as 0.0.
     */
    @XStreamAlias("CustomPropertyNameWidth")
    @XStreamAsAttribute
    private double customPropertyNameWidth;

    @XStreamAlias("ap:CustomPropertyGroup")
    private CustomPropertyGroup customPropertyGroup;

    public double getCustomPropertyNameWidth() {
        return customPropertyNameWidth;
    }

    public void setCustomPropertyNameWidth(double customPropertyNameWidth) {
        this.customPropertyNameWidth = customPropertyNameWidth;
    }

    public Boolean getShortForm() {
        return shortForm;
    }

    public void setShortForm(Boolean shortForm) {
        this.shortForm = shortForm;
    }

    public CustomPropertyGroup getCustomPropertyGroup() {
        return customPropertyGroup;
    }

    public void setCustomPropertyGroup(CustomPropertyGroup customPropertyGroup) {
        this.customPropertyGroup = customPropertyGroup;
    }
}
