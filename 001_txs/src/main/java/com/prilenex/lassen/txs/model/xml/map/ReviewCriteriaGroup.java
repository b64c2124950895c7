package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * There is no class-level alias, so the element name comes from the field that holds this object.
 */
public class ReviewCriteriaGroup extends BasicMapData {

    /**
     * These lists are not marked implicit. Each is written inside one wrapper element named by its
     * alias, with the Name items nested in it.
     */
    @XStreamAlias ("ap:CommentAuthorName")
    protected List<Name> commentAuthorName;
    @XStreamAlias ("ap:ReviewAuthorName")
    protected List<Name> reviewAuthorName;
    /**
     * A null criteria object is left out of the output.
     */
    @XStreamAlias ("ap:ReviewTimeCriteria")
    protected ReviewTimeCriteria reviewTimeCriteria;

    /**
     * Gets the value of the commentAuthorName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this
     * object.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Name }
     * 
     * 
     */
    public List<Name> getCommentAuthorName() {
        // May be null, since nothing here creates the list.
        return commentAuthorName;
    }

    public void setCommentAuthorName( List<Name> commentAuthorName ) {
        this.commentAuthorName = commentAuthorName;
    }

    /**
     * Gets the value of the reviewAuthorName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside this
     * object.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Name }
     * 
     * 
     */
    public List<Name> getReviewAuthorName() {
        return reviewAuthorName;
    }

    public void setReviewAuthorName( List<Name> reviewAuthorName ) {
        this.reviewAuthorName = reviewAuthorName;
    }

    /**
     * Gets the value of the reviewTimeCriteria property.
     * 
     */
    public ReviewTimeCriteria getReviewTimeCriteria() {
        return reviewTimeCriteria;
    }

    /**
     * Sets the value of the reviewTimeCriteria property.
     * 
     * @param value
     *            allowed object is {@link ReviewTimeCriteria}
     * 
     */
    public void setReviewTimeCriteria( ReviewTimeCriteria value ) {
        this.reviewTimeCriteria = value;
    }
}
