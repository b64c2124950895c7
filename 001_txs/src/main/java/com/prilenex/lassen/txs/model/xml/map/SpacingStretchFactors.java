/*
 * Carries the two spacing stretch factors of a map style as XML attributes mapped by XStream.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class SpacingStretchFactors extends BasicMapData {
    /**
     * Both fields are Float rather than float, so an absent attribute reads as null and a null
     * value is not written; callers that unbox them must handle null.
     */
    @XStreamAlias("VerticalSpacingStretchFactor")
    @XStreamAsAttribute
    protected Float verticalSpacingStretchFactor;
    @XStreamAlias("HorizontalSpacingStretchFactor")
    @XStreamAsAttribute
    protected Float horizontalSpacingStretchFactor;

    public Float getVerticalSpacingStretchFactor() {
        return verticalSpacingStretchFactor;
    }

    public void setVerticalSpacingStretchFactor(Float verticalSpacingStretchFactor) {
        this.verticalSpacingStretchFactor = verticalSpacingStretchFactor;
    }

    public Float getHorizontalSpacingStretchFactor() {
        return horizontalSpacingStretchFactor;
    }

    public void setHorizontalSpacingStretchFactor(Float horizontalSpacingStretchFactor) {
        this.horizontalSpacingStretchFactor = horizontalSpacingStretchFactor;
    }

}
