/*
 * Maps the ap:CustomIconImageData element and overrides the parent's icon signature accessors to
 * use this class's own IconSignature attribute field.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:CustomIconImageData")
public class CustomIconImageData extends CustomImageData {
    /**
     * Calls made through a CustomImageData reference reach this field too, because the accessors
     * are overridden.
     */
    @XStreamAlias("IconSignature")
    @XStreamAsAttribute
    private String iconSignature;

    @Override
    public String getIconSignature() {
        return iconSignature;
    }

    @Override
    public void setIconSignature(String iconSignature) {
        this.iconSignature = iconSignature;
    }
}
