package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Date and duration criteria, all held as attributes. Every field is nullable, and null fields are
 * left out of the XML. Nothing here checks that the fields agree with each other.
 */
public class TaskTimeCriteria extends BasicMapData {
    @XStreamAlias("StartDateCriteria")
    @XStreamAsAttribute
    protected String startDateCriteria;

    @XStreamAlias("EndDateCriteria")
    @XStreamAsAttribute
    protected String endDateCriteria;

    /**
     * A plain string, not checked against the urn:prilenex: units that Task.getDurationText
     * recognises.
     */
    @XStreamAlias("DurationUnit")
    @XStreamAsAttribute
    protected String durationUnit;

    /**
     * Set and read independently of startToDate, so nothing here ensures the from date comes
     * before the to date. The end pair behaves the same way.
     */
    @XStreamAlias("StartFromDate")
    @XStreamAsAttribute
    protected XMLGregorianCalendar startFromDate;

    @XStreamAlias("StartToDate")
    @XStreamAsAttribute
    protected XMLGregorianCalendar startToDate;

    @XStreamAlias("EndFromDate")
    @XStreamAsAttribute
    protected XMLGregorianCalendar endFromDate;

    @XStreamAlias("EndToDate")
    @XStreamAsAttribute
    protected XMLGregorianCalendar endToDate;

    /**
     * Boxed, so an absent Duration attribute stays null rather than reading as 0, unlike the
     * primitive durations on Task.
     */
    @XStreamAlias("Duration")
    @XStreamAsAttribute
    protected Long duration;

    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    @XStreamAlias("DurationComparisonCriteria")
    @XStreamAsAttribute
    protected String durationComparisonCriteria;

    /**
     * Gets the value of the startDateCriteria property.
     */
    public String getStartDateCriteria() {
        return startDateCriteria;
    }

    /**
     * Sets the value of the startDateCriteria property.
     */
    public void setStartDateCriteria(final String value) {
        this.startDateCriteria = value;
    }

    /**
     * Gets the value of the endDateCriteria property.
     */
    public String getEndDateCriteria() {
        return endDateCriteria;
    }

    /**
     * Sets the value of the endDateCriteria property.
     */
    public void setEndDateCriteria(final String value) {
        this.endDateCriteria = value;
    }

    /**
     * Gets the value of the durationUnit property.
     */
    public String getDurationUnit() {
        return durationUnit;
    }

    /**
     * Sets the value of the durationUnit property.
     */
    public void setDurationUnit(final String value) {
        this.durationUnit = value;
    }

    /**
     * Gets the value of the startFromDate property.
     */
    public XMLGregorianCalendar getStartFromDate() {
        return startFromDate;
    }

    /**
     * Sets the value of the startFromDate property.
     */
    public void setStartFromDate(final XMLGregorianCalendar value) {
        this.startFromDate = value;
    }

    /**
     * Gets the value of the startToDate property.
     */
    public XMLGregorianCalendar getStartToDate() {
        return startToDate;
    }

    /**
     * Sets the value of the startToDate property.
     */
    public void setStartToDate(final XMLGregorianCalendar value) {
        this.startToDate = value;
    }

    /**
     * Gets the value of the endFromDate property.
     */
    public XMLGregorianCalendar getEndFromDate() {
        return endFromDate;
    }

    /**
     * Sets the value of the endFromDate property.
     */
    public void setEndFromDate(final XMLGregorianCalendar value) {
        this.endFromDate = value;
    }

    /**
     * Gets the value of the endToDate property.
     */
    public XMLGregorianCalendar getEndToDate() {
        return endToDate;
    }

    /**
     * Sets the value of the endToDate property.
     */
    public void setEndToDate(final XMLGregorianCalendar value) {
        this.endToDate = value;
    }

    /**
     * Gets the value of the duration property.
     */
    public Long getDuration() {
        return duration;
    }

    /**
     * Sets the value of the duration property.
     */
    public void setDuration(final Long value) {
        this.duration = value;
    }

    /**
     * Gets the value of the durationComparisonCriteria property.
     */
    public String getDurationComparisonCriteria() {
        return durationComparisonCriteria;
    }

    /**
     * Sets the value of the durationComparisonCriteria property.
     */
    public void setDurationComparisonCriteria(final String value) {
        this.durationComparisonCriteria = value;
    }

}
