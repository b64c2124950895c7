package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class ReviewOptions extends BaseMapObject {

    /**
     * Boxed so that null means unset. A null value writes no TrackChanges attribute at all, while
     * false writes one.
     */
    @XStreamAlias ("TrackChanges")
    @XStreamAsAttribute
    private Boolean trackChanges;

    public ReviewOptions() {
        super();
    }


    /**
     * Gets the value of the trackChanges property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getTrackChanges() {
        return trackChanges;
    }

    /**
     * Sets the value of the trackChanges property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setTrackChanges(Boolean value) {
        this.trackChanges = value;
    }

}
