package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Review date settings, all held as attributes of one element. There is no class-level alias.
 */
public class ReviewTimeCriteria extends BasicMapData {

    /**
     * The setters do not check that the from date comes before the to date. A reversed or
     * one-ended range is stored as given.
     */
    @XStreamAlias ("ReviewFromDate")
    @XStreamAsAttribute
    protected XMLGregorianCalendar reviewFromDate;

    @XStreamAlias ("ReviewToDate")
    @XStreamAsAttribute
    protected XMLGregorianCalendar reviewToDate;

    /**
     * Free text with no validation; a null value leaves out the attribute.
     */
    @XStreamAlias ("ReviewDateCriteria")
    @XStreamAsAttribute
    protected String reviewDateCriteria;

    /**
     * Gets the value of the reviewFromDate property.
     * 
     */
    public XMLGregorianCalendar getReviewFromDate() {
        return reviewFromDate;
    }

    /**
     * Sets the value of the reviewFromDate property.
     * 
     */
    public void setReviewFromDate( XMLGregorianCalendar value ) {
        this.reviewFromDate = value;
    }

    /**
     * Gets the value of the reviewToDate property.
     * 
     */
    public XMLGregorianCalendar getReviewToDate() {
        return reviewToDate;
    }

    /**
     * Sets the value of the reviewToDate property.
     * 
     */
    public void setReviewToDate( XMLGregorianCalendar value ) {
        this.reviewToDate = value;
    }

    /**
     * Gets the value of the reviewDateCriteria property.
     * 
     */
    public String getReviewDateCriteria() {
        return reviewDateCriteria;
    }

    /**
     * Sets the value of the reviewDateCriteria property.
     * 
     */
    public void setReviewDateCriteria( String value ) {
        this.reviewDateCriteria = value;
    }
}
