/*
 * Models the style group of a map as an ap:StyleGroup element whose children XStream maps from
 * these fields. Single default groups are nested elements named by their aliases, while sub-topic
 * and named topic defaults are implicit lists written as repeated sibling elements. Nested objects
 * such as Structure and SpacingStretchFactors carry their own attribute mappings. The accessors
 * only store and return references; nothing is validated or defaulted, so any absent child leaves
 * its field null.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream writes fields in declaration order, so reordering the fields below changes the order of
 * child elements in the output.
 */
@XStreamAlias("ap:StyleGroup")
public class StyleGroup extends BaseMapObject {
    /**
     * Typed as the general DefaultsGroup, as are the other single default groups; the alias alone
     * decides which element fills each one.
     */
    @XStreamAlias("ap:RootTopicDefaultsGroup")
    private DefaultsGroup rootTopicDefaultsGroup;
    /**
     * Implicit list: each ap:RootSubTopicDefaultsGroup element becomes one RootTopicDefaultsGroup
     * item with no wrapping element, and the field stays null when none occur.
     */
    @XStreamImplicit(itemFieldName = "ap:RootSubTopicDefaultsGroup")
    private List<RootTopicDefaultsGroup> rootSubTopicDefaultsGroup;
    @XStreamAlias("ap:CalloutTopicDefaultsGroup")
    private DefaultsGroup calloutTopicDefaultsGroup;

    /**
     * Same implicit-list pattern with items typed CalloutTopicsDefaultGroup; the label, org chart
     * and named topic lists work the same way under their own item names.
     */
    @XStreamImplicit(itemFieldName = "ap:CalloutSubTopicDefaultsGroup")
    private List<CalloutTopicsDefaultGroup> calloutSubTopicDefaultsGroup;
    @XStreamAlias("ap:LabelTopicDefaultsGroup")
    private DefaultsGroup labelTopicDefaultsGroups;
    @XStreamImplicit(itemFieldName = "ap:TopicNamedDefaultsGroup")
    private List<TopicNamedDefaultsGroup> topicNamedDefaultsGroup;

    @XStreamImplicit(itemFieldName = "ap:LabelSubTopicDefaultsGroup")
    private List<LabelTopicsDefaultGroup> labelSubTopicsDefaultsGroup;
    @XStreamAlias("ap:OrgChartTopicDefaultsGroup")
    private DefaultsGroup orgChartTopicDefaultsGroups;

    /**
     * Items are OrgChartTopicsDefaultGroup; a null list and an empty list both produce no elements
     * when written.
     */
    @XStreamImplicit(itemFieldName = "ap:OrgChartSubTopicDefaultsGroup")
    private List<OrgChartTopicsDefaultGroup> orgChartSubTopicsDefaultsGroup;

    @XStreamAlias("ap:RelationshipDefaultsGroup")
    private DefaultsGroup relationshipDefaultsGroup;
    /**
     * Relationship, boundary and image defaults are single elements only, unlike the topic kinds,
     * which also have sub-topic lists.
     */
    @XStreamAlias("ap:BoundaryDefaultsGroup")
    private DefaultsGroup boundaryDefaultsGroup;

    @XStreamAlias("ap:ImageDefaultsGroup")
    private DefaultsGroup imageDefaultsGroup;

    /**
     * The field alias matches the alias on the Structure class, so the element is named
     * ap:Structure either way.
     */
    @XStreamAlias("ap:Structure")
    private Structure structure;
    @XStreamAlias("ap:BackgroundFill")
    private DisplayData backgroundFill;

    @XStreamAlias("ap:NotesDefaultFont")
    private Font notesDefaultFont;

    @XStreamAlias("ap:BackgroundImageData")
    private MapImageData backgroundImageData;

    /**
     * These later fields are protected rather than private, so code in this package and subclasses
     * can reach them directly as well as through the accessors.
     */
    @XStreamAlias("ap:ThreeDLook")
    protected ThreeDLook threeDLook;
    @XStreamAlias("ap:VisibilityStyle")
    protected VisibilityStyle visibilityStyle;
    @XStreamAlias("ap:SpacingStretchFactors")
    protected SpacingStretchFactors spacingStretchFactors;

    /**
     * Typed BackgroundImageData, while the map background image field uses MapImageData; the two
     * are separate classes.
     */
    @XStreamAlias("ap:NotesInkBackgroundImageData")
    protected BackgroundImageData notesInkBackgroundImageData;

    /**
     * Aliased but not implicit: the whole list is written as one ap:RelationshipNamedDefaultsGroup
     * element with the items nested inside, unlike the implicit lists above; the boundary named
     * defaults below take the same shape.
     */
    @XStreamAlias("ap:RelationshipNamedDefaultsGroup")
    protected List<RelationshipNamedDefaultsGroup> relationshipNamedDefaultsGroup;

    @XStreamAlias("ap:BoundaryNamedDefaultsGroup")
    protected List<BoundaryNamedDefaultsGroup> boundaryNamedDefaultsGroup;

    /**
     * Getters hand back the stored object or list itself, so changes made through a returned list
     * show up in this style group.
     */
    public DefaultsGroup getRootTopicDefaultsGroup() {
        return rootTopicDefaultsGroup;
    }

    public ThreeDLook getThreeDLook() {
        return threeDLook;
    }

    public void setThreeDLook(ThreeDLook threeDLook) {
        this.threeDLook = threeDLook;
    }

    public VisibilityStyle getVisibilityStyle() {
        return visibilityStyle;
    }

    public void setVisibilityStyle(VisibilityStyle visibilityStyle) {
        this.visibilityStyle = visibilityStyle;
    }

    public SpacingStretchFactors getSpacingStretchFactors() {
        return spacingStretchFactors;
    }

    public void setSpacingStretchFactors(SpacingStretchFactors spacingStretchFactors) {
        this.spacingStretchFactors = spacingStretchFactors;
    }

    public BackgroundImageData getNotesInkBackgroundImageData() {
        return notesInkBackgroundImageData;
    }

    public void setNotesInkBackgroundImageData(BackgroundImageData notesInkBackgroundImageData) {
        this.notesInkBackgroundImageData = notesInkBackgroundImageData;
    }

    public List<RelationshipNamedDefaultsGroup> getRelationshipNamedDefaultsGroup() {
        return relationshipNamedDefaultsGroup;
    }

    public void setRelationshipNamedDefaultsGroup(List<RelationshipNamedDefaultsGroup> relationshipNamedDefaultsGroup) {
        this.relationshipNamedDefaultsGroup = relationshipNamedDefaultsGroup;
    }

    public List<BoundaryNamedDefaultsGroup> getBoundaryNamedDefaultsGroup() {
        return boundaryNamedDefaultsGroup;
    }

    public void setBoundaryNamedDefaultsGroup(List<BoundaryNamedDefaultsGroup> boundaryNamedDefaultsGroup) {
        this.boundaryNamedDefaultsGroup = boundaryNamedDefaultsGroup;
    }

    /**
     * Sits apart from its getter but sets the same root topic field.
     */
    public void setRootTopicDefaultsGroup(DefaultsGroup rootTopicDefaultsGroup) {
        this.rootTopicDefaultsGroup = rootTopicDefaultsGroup;
    }

    public DefaultsGroup getCalloutTopicDefaultsGroup() {
        return calloutTopicDefaultsGroup;
    }

    public void setCalloutTopicDefaultsGroup(DefaultsGroup calloutTopicDefaultsGroup) {
        this.calloutTopicDefaultsGroup = calloutTopicDefaultsGroup;
    }

    /**
     * Items here are RootTopicDefaultsGroup, not the DefaultsGroup of the single root field; the
     * setter replaces the list reference rather than merging items.
     */
    public List<RootTopicDefaultsGroup> getRootSubTopicDefaultsGroup() {
        return rootSubTopicDefaultsGroup;
    }

    public void setRootSubTopicDefaultsGroup(List<RootTopicDefaultsGroup> rootSubTopicDefaultsGroup) {
        this.rootSubTopicDefaultsGroup = rootSubTopicDefaultsGroup;
    }

    public List<CalloutTopicsDefaultGroup> getCalloutSubTopicDefaultsGroup() {
        return calloutSubTopicDefaultsGroup;
    }

    public void setCalloutSubTopicDefaultsGroup(List<CalloutTopicsDefaultGroup> calloutSubTopicDefaultsGroup) {
        this.calloutSubTopicDefaultsGroup = calloutSubTopicDefaultsGroup;
    }

    public DefaultsGroup getLabelTopicDefaultsGroups() {
        return labelTopicDefaultsGroups;
    }

    public void setLabelTopicDefaultsGroups(DefaultsGroup labelTopicDefaultsGroups) {
        this.labelTopicDefaultsGroups = labelTopicDefaultsGroups;
    }

    public List<LabelTopicsDefaultGroup> getLabelSubTopicsDefaultsGroup() {
        return labelSubTopicsDefaultsGroup;
    }

    public void setLabelSubTopicsDefaultsGroup(List<LabelTopicsDefaultGroup> labelSubTopicsDefaultsGroup) {
        this.labelSubTopicsDefaultsGroup = labelSubTopicsDefaultsGroup;
    }

    public DefaultsGroup getOrgChartTopicDefaultsGroups() {
        return orgChartTopicDefaultsGroups;
    }

    public void setOrgChartTopicDefaultsGroups(DefaultsGroup orgChartTopicDefaultsGroups) {
        this.orgChartTopicDefaultsGroups = orgChartTopicDefaultsGroups;
    }

    public List<OrgChartTopicsDefaultGroup> getOrgChartSubTopicsDefaultsGroup() {
        return orgChartSubTopicsDefaultsGroup;
    }

    public void setOrgChartSubTopicsDefaultsGroup(List<OrgChartTopicsDefaultGroup> orgChartSubTopicsDefaultsGroup) {
        this.orgChartSubTopicsDefaultsGroup = orgChartSubTopicsDefaultsGroup;
    }

    public DefaultsGroup getRelationshipDefaultsGroup() {
        return relationshipDefaultsGroup;
    }

    public void setRelationshipDefaultsGroup(DefaultsGroup relationshipDefaultsGroup) {
        this.relationshipDefaultsGroup = relationshipDefaultsGroup;
    }

    public DefaultsGroup getBoundaryDefaultsGroup() {
        return boundaryDefaultsGroup;
    }

    public void setBoundaryDefaultsGroup(DefaultsGroup boundaryDefaultsGroup) {
        this.boundaryDefaultsGroup = boundaryDefaultsGroup;
    }

    /**
     * Returns null when no ap:Structure child was read or set.
     */
    public Structure getStructure() {
        return structure;
    }

    public void setStructure(Structure structure) {
        this.structure = structure;
    }

    public DisplayData getBackgroundFill() {
        return backgroundFill;
    }

    public void setBackgroundFill(DisplayData backgroundFill) {
        this.backgroundFill = backgroundFill;
    }

    public Font getNotesDefaultFont() {
        return notesDefaultFont;
    }

    public void setNotesDefaultFont(Font notesDefaultFont) {
        this.notesDefaultFont = notesDefaultFont;
    }

    public List<TopicNamedDefaultsGroup> getTopicNamedDefaultsGroup() {
        return topicNamedDefaultsGroup;
    }

    public void setTopicNamedDefaultsGroup(List<TopicNamedDefaultsGroup> topicNamedDefaultsGroup) {
        this.topicNamedDefaultsGroup = topicNamedDefaultsGroup;
    }

    public DefaultsGroup getImageDefaultsGroup() {
        return imageDefaultsGroup;
    }

    public void setImageDefaultsGroup(DefaultsGroup imageDefaultsGroup) {
        this.imageDefaultsGroup = imageDefaultsGroup;
    }

    public MapImageData getBackgroundImageData() {
        return backgroundImageData;
    }

    public void setBackgroundImageData(MapImageData backgroundImageData) {
        this.backgroundImageData = backgroundImageData;
    }
    
    
}
