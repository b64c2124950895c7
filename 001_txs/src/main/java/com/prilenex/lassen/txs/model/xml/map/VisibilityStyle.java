/*
 * Holds the display toggles of a map-style element, each a nullable Boolean bound to one XML
 * attribute whose name is the field name with a capital first letter. Wrappers instead of
 * primitives keep three states through a round trip: true, false, and null for an attribute that
 * was never present, which XStream leaves out when writing. Getters and setters only pass the
 * value through, so how null is interpreted is left to callers.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class VisibilityStyle extends BasicMapData {


	@XStreamAlias("HideRelationships")
	@XStreamAsAttribute
	private Boolean hideRelationships;

	@XStreamAlias("HideCodeIcons")
	@XStreamAsAttribute
	private Boolean hideCodeIcons;

	/**
	 * Callout and label floating topics have separate flags; setting one leaves the other's
	 * attribute untouched.
	 */
	@XStreamAlias("HideCalloutFloatingTopics")
	@XStreamAsAttribute
	private Boolean hideCalloutFloatingTopics;

	@XStreamAlias("HideLabelFloatingTopics")
	@XStreamAsAttribute
	private Boolean hideLabelFloatingTopics;

	@XStreamAlias("HideControlStrip")
	@XStreamAsAttribute
	private Boolean hideControlStrip;

	/**
	 * This task flag and its Year variant below are stored independently, and no setter here
	 * updates both.
	 */
	@XStreamAlias("HideTaskInformation")
	@XStreamAsAttribute
	private Boolean hideTaskInformation;

	@XStreamAlias("HideTaskInformationYear")
	@XStreamAsAttribute
	private Boolean hideTaskInformationYear;

	/**
	 * Nothing in this class checks consistency between flags; any combination is accepted and
	 * written back as given.
	 */
	@XStreamAlias("HideMapVersionNumber")
	@XStreamAsAttribute
	private Boolean hideMapVersionNumber;

	@XStreamAlias("HideImages")
	@XStreamAsAttribute
	private Boolean hideImages;

	@XStreamAlias("HideTopicPins")
	@XStreamAsAttribute
	private Boolean hideTopicPins;

	@XStreamAlias("HideBookmarkIcons")
	@XStreamAsAttribute
	private Boolean hideBookmarkIcons;

	@XStreamAlias("HideCommentsIcons")
	@XStreamAsAttribute
	private Boolean hideCommentsIcons;

	@XStreamAlias("HideNotesIcons")
	@XStreamAsAttribute
	private Boolean hideNotesIcons;

	@XStreamAlias("HideHyperlinkIcons")
	@XStreamAsAttribute
	private Boolean hideHyperlinkIcons;

	/**
	 * This general icon flag sits beside the per-kind icon flags (code, bookmark, comments, notes,
	 * hyperlink, map-minder, attachment) with no precedence applied here, so a reader decides how
	 * they combine.
	 */
	@XStreamAlias("HideIcons")
	@XStreamAsAttribute
	private Boolean hideIcons;

	@XStreamAlias("HideMapMinderIcons")
	@XStreamAsAttribute
	private Boolean hideMapMinderIcons;

	@XStreamAlias("HideTopicTags")
	@XStreamAsAttribute
	private Boolean hideTopicTags;

	@XStreamAlias("HideAttachmentIcons")
	@XStreamAsAttribute
	private Boolean hideAttachmentIcons;

	/**
	 * Markers and group name of text labels are separate attributes, so each may be present,
	 * absent or set differently.
	 */
	@XStreamAlias("HideTextLabelMarkers")
	@XStreamAsAttribute
	private Boolean hideTextLabelMarkers;

	@XStreamAlias("HideTextLabelGroupName")
	@XStreamAsAttribute
	private Boolean hideTextLabelGroupName;

	@XStreamAlias("HideTopicComments")
	@XStreamAsAttribute
	private Boolean hideTopicComments;

	/**
	 * Unlike every Hide* attribute above, this flag is phrased positively, so code treating all
	 * flags as hide-when-true must invert it.
	 */
	@XStreamAlias("ShowMiniView")
	@XStreamAsAttribute
	private Boolean showMiniView;

	/**
	 * Returns the wrapper as stored; using it directly in a condition unboxes it and throws
	 * NullPointerException for an absent attribute, whereas Boolean.TRUE.equals(...) treats absent
	 * as false. The same holds for every getter in this class.
	 */
	public Boolean getHideRelationships() {
		return hideRelationships;
	}

	/**
	 * Passing null removes the attribute from the next serialised output instead of writing false;
	 * the same holds for every setter below.
	 */
	public void setHideRelationships(final Boolean hideRelationships) {
		this.hideRelationships = hideRelationships;
	}

	public Boolean getHideCodeIcons() {
		return hideCodeIcons;
	}

	public void setHideCodeIcons(final Boolean hideCodeIcons) {
		this.hideCodeIcons = hideCodeIcons;
	}

	public Boolean getHideCalloutFloatingTopics() {
		return hideCalloutFloatingTopics;
	}

	public void setHideCalloutFloatingTopics(final Boolean hideCalloutFloatingTopics) {
		this.hideCalloutFloatingTopics = hideCalloutFloatingTopics;
	}

	public Boolean getHideLabelFloatingTopics() {
		return hideLabelFloatingTopics;
	}

	public void setHideLabelFloatingTopics(final Boolean hideLabelFloatingTopics) {
		this.hideLabelFloatingTopics = hideLabelFloatingTopics;
	}

	public Boolean getHideControlStrip() {
		return hideControlStrip;
	}

	public void setHideControlStrip(final Boolean hideControlStrip) {
		this.hideControlStrip = hideControlStrip;
	}

	public Boolean getHideTaskInformation() {
		return hideTaskInformation;
	}

	public void setHideTaskInformation(final Boolean hideTaskInformation) {
		this.hideTaskInformation = hideTaskInformation;
	}

	public Boolean getHideTaskInformationYear() {
		return hideTaskInformationYear;
	}

	public void setHideTaskInformationYear(final Boolean hideTaskInformationYear) {
		this.hideTaskInformationYear = hideTaskInformationYear;
	}

	public Boolean getHideMapVersionNumber() {
		return hideMapVersionNumber;
	}

	public void setHideMapVersionNumber(final Boolean hideMapVersionNumber) {
		this.hideMapVersionNumber = hideMapVersionNumber;
	}

	public Boolean getHideImages() {
		return hideImages;
	}

	public void setHideImages(final Boolean hideImages) {
		this.hideImages = hideImages;
	}

	public Boolean getHideTopicPins() {
		return hideTopicPins;
	}

	public void setHideTopicPins(final Boolean hideTopicPins) {
		this.hideTopicPins = hideTopicPins;
	}

	public Boolean getHideBookmarkIcons() {
		return hideBookmarkIcons;
	}

	public void setHideBookmarkIcons(final Boolean hideBookmarkIcons) {
		this.hideBookmarkIcons = hideBookmarkIcons;
	}

	public Boolean getHideCommentsIcons() {
		return hideCommentsIcons;
	}

	public void setHideCommentsIcons(final Boolean hideCommentsIcons) {
		this.hideCommentsIcons = hideCommentsIcons;
	}

	public Boolean getHideNotesIcons() {
		return hideNotesIcons;
	}

	public void setHideNotesIcons(final Boolean hideNotesIcons) {
		this.hideNotesIcons = hideNotesIcons;
	}

	public Boolean getHideHyperlinkIcons() {
		return hideHyperlinkIcons;
	}

	public void setHideHyperlinkIcons(final Boolean hideHyperlinkIcons) {
		this.hideHyperlinkIcons = hideHyperlinkIcons;
	}

	public Boolean getHideIcons() {
		return hideIcons;
	}

	public void setHideIcons(final Boolean hideIcons) {
		this.hideIcons = hideIcons;
	}

	public Boolean getHideMapMinderIcons() {
		return hideMapMinderIcons;
	}

	public void setHideMapMinderIcons(final Boolean hideMapMinderIcons) {
		this.hideMapMinderIcons = hideMapMinderIcons;
	}

	public Boolean getHideTopicTags() {
		return hideTopicTags;
	}

	public void setHideTopicTags(final Boolean hideTopicTags) {
		this.hideTopicTags = hideTopicTags;
	}

	public Boolean getHideAttachmentIcons() {
		return hideAttachmentIcons;
	}

	public void setHideAttachmentIcons(final Boolean hideAttachmentIcons) {
		this.hideAttachmentIcons = hideAttachmentIcons;
	}

	public Boolean getHideTextLabelMarkers() {
		return hideTextLabelMarkers;
	}

	public void setHideTextLabelMarkers(final Boolean hideTextLabelMarkers) {
		this.hideTextLabelMarkers = hideTextLabelMarkers;
	}

	public Boolean getHideTextLabelGroupName() {
		return hideTextLabelGroupName;
	}

	public void setHideTextLabelGroupName(final Boolean hideTextLabelGroupName) {
		this.hideTextLabelGroupName = hideTextLabelGroupName;
	}

	public Boolean getHideTopicComments() {
		return hideTopicComments;
	}

	public void setHideTopicComments(final Boolean hideTopicComments) {
		this.hideTopicComments = hideTopicComments;
	}

	/**
	 * Returns null, not false, when ShowMiniView was missing from the parsed element.
	 */
	public Boolean getShowMiniView() {
		return showMiniView;
	}

	/**
	 * Set false explicitly to have the attribute written; null leaves it out.
	 */
	public void setShowMiniView(final Boolean showMiniView) {
		this.showMiniView = showMiniView;
	}
}
