/*
 * Groups the review parts of a map: reviewer settings, review status and review options. XStream
 * writes each of these as a child element under its ap: alias. The class itself has no alias, only
 * its three fields do.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class ReviewGroup extends BaseMapObject {

    @XStreamAlias ("ap:ReviewerSettingsGroup")
    private ReviewerSettingsGroup reviewerSettingsGroup;

    @XStreamAlias ("ap:ReviewStatus")
    private ReviewStatus reviewStatus;

    @XStreamAlias ("ap:ReviewOptions")
    private ReviewOptions reviewOptions;

    public ReviewGroup() {
        super();
    }



    /**
     * After parsing, any of the three fields is null when its element was absent from the XML.
     */
    public ReviewerSettingsGroup getReviewerSettingsGroup() {
        return reviewerSettingsGroup;
    }



    public void setReviewerSettingsGroup(ReviewerSettingsGroup reviewerSettingsGroup) {
        this.reviewerSettingsGroup = reviewerSettingsGroup;
    }



    public ReviewStatus getReviewStatus() {
        return reviewStatus;
    }



    public void setReviewStatus(ReviewStatus reviewStatus) {
        this.reviewStatus = reviewStatus;
    }



    public ReviewOptions getReviewOptions() {
        return reviewOptions;
    }



    public void setReviewOptions(ReviewOptions reviewOptions) {
        this.reviewOptions = reviewOptions;
    }
}
