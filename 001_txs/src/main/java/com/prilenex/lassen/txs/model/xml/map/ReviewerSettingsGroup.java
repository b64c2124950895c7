package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One reviewer's settings: the user, the formatting and the icon as child elements, plus an Index
 * attribute.
 */
public class ReviewerSettingsGroup extends BaseMapObject {

    @XStreamAlias ("ap:Reviewer")
    private User reviewer;

    @XStreamAlias ("ap:ReviewerFormatting")
    private ReviewerFormatting reviewerFormatting;

    @XStreamAlias ("ap:ReviewerIconData")
    private MapImageData reviewerIconData;

    /**
     * A primitive int, so Index is always written, and an unset index comes out as 0. Nothing here
     * checks for negative values or for duplicates across groups.
     */
    @XStreamAlias ("Index")
    @XStreamAsAttribute
    private int index;

    public ReviewerSettingsGroup() {
        super();
    }



    /**
     * @return the reviewer
     */
    public User getReviewer() {
        return reviewer;
    }



    /**
     * @param reviewer
     *            the reviewer to set
     */
    public void setReviewer(User reviewer) {
        this.reviewer = reviewer;
    }



    /**
     * @return the reviewerFormatting
     */
    public ReviewerFormatting getReviewerFormatting() {
        return reviewerFormatting;
    }



    /**
     * @param reviewerFormatting
     *            the reviewerFormatting to set
     */
    public void setReviewerFormatting(ReviewerFormatting reviewerFormatting) {
        this.reviewerFormatting = reviewerFormatting;
    }



    /**
     * @return the reviewerIconData
     */
    public MapImageData getReviewerIconData() {
        return reviewerIconData;
    }



    /**
     * @param reviewerIconData
     *            the reviewerIconData to set
     */
    public void setReviewerIconData(MapImageData reviewerIconData) {
        this.reviewerIconData = reviewerIconData;
    }



    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }



    /**
     * @param index
     *            the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
