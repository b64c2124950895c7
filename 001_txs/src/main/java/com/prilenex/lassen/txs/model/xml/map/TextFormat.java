/*
 * Carries one optional MaximumLength attribute. Because it is an Integer rather than an int, it is
 * null until set, so callers must check it before unboxing.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class TextFormat extends BaseMapObject {

    @XStreamAlias("MaximumLength")
    @XStreamAsAttribute
    private Integer maximumLength;

    public Integer getMaximumLength() {
        return maximumLength;
    }

    public void setMaximumLength(Integer maximumLength) {
        this.maximumLength = maximumLength;
    }
}
