/*
 * Holds optional MaxInt and MinInt bounds as attributes of one element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class IntegerFormat extends BaseMapObject {
    /**
     * Nothing here ties the two bounds together: a minimum above the maximum, or either bound left
     * null, is stored and written as given.
     */
    @XStreamAlias("MaxInt") @XStreamAsAttribute private Integer maxInt;
    @XStreamAlias("MinInt") @XStreamAsAttribute private Integer minInt;

    public Integer getMaxInt() {
        return maxInt;
    }

    public void setMaxInt(Integer maxInt) {
        this.maxInt = maxInt;
    }

    public Integer getMinInt() {
        return minInt;
    }

    public void setMinInt(Integer minInt) {
        this.minInt = minInt;
    }
}
