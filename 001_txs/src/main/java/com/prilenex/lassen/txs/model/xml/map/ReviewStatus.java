package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class ReviewStatus extends BasicMapData {

    /**
     * Boxed Boolean: null leaves out the IsReviewing attribute, which is not the same as writing
     * false.
     */
    @XStreamAlias("IsReviewing")
    @XStreamAsAttribute
    private Boolean isReviewing;

    /**
     * Stored as given, with no format check. A null value leaves out the attribute.
     */
    @XStreamAlias("LastReviewerEmail")
    @XStreamAsAttribute
    private String lastReviewerEmail;

    public ReviewStatus() {
        super();
    }


    /**
     * Gets the value of the isReviewing property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsReviewing() {
        return isReviewing;
    }

    /**
     * Sets the value of the isReviewing property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIsReviewing(Boolean value) {
        this.isReviewing = value;
    }

    /**
     * Gets the value of the lastReviewerEmail property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLastReviewerEmail() {
        return lastReviewerEmail;
    }

    /**
     * Sets the value of the lastReviewerEmail property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLastReviewerEmail(String value) {
        this.lastReviewerEmail = value;
    }
}
