/*
 * Models one link in a map as an ap:Relationship element for XStream. The two list fields are
 * implicit, so each ConnectionGroup and RelationshipViewGroup appears as a repeated child directly
 * under the relationship, with no wrapper element. Both lists start as null. addConnectionGroup
 * and initRelationshipViewGroup create them on first use, while the list setters replace them
 * outright. The list getters return the held reference, which may still be null. initAutoRoute
 * builds a fresh AutoRoute with routing switched on.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias ("ap:Relationship")
public class Relationship extends BasicMapData {

    // Because the list is implicit, two added groups appear in the XML as two sibling
    // ap:ConnectionGroup elements with no enclosing element around them.
    @XStreamImplicit (itemFieldName = "ap:ConnectionGroup")
    private List<ConnectionGroup> connectionGroups;

    @XStreamAlias ("ap:FloatingTopics")
    private FloatingTopics floatingTopics;

    @XStreamImplicit (itemFieldName = "ap:RelationshipViewGroup")
    private List<RelationshipViewGroup> relationshipViewGroups;

    @XStreamAlias ("ap:Color")
    private Color color;

    @XStreamAlias ("ap:LineStyle")
    private LineStyle lineStyle;

    @XStreamAlias ("ap:AutoRoute")
    private AutoRoute autoRoute;

    // The Java type is LineShape but the XML tag is ap:RelationshipLineShape; the alias, not the
    // type, decides the element name.
    @XStreamAlias ("ap:RelationshipLineShape")
    private LineShape relationshipLineShape;

    @XStreamAlias ("ap:LoadingState")
    private LoadingState loadingState;

    @XStreamAlias ("ap:NamedDefaultsId")
    private Id namedDefaultsId;


    public Relationship() {
        super();
    }


    /**
     * @return the floatingTopics
     */
    public FloatingTopics getFloatingTopics() {
        return this.floatingTopics;
    }


    /**
     * @param floatingTopics
     *            the floatingTopics to set
     */
    public void setFloatingTopics( FloatingTopics floatingTopics ) {
        this.floatingTopics = floatingTopics;
    }


    /**
     * @return the relationshipViewGroup
     */
    public List<RelationshipViewGroup> getRelationshipViewGroup() {
        // Returns the stored list itself, so adding to it changes this relationship. It is null
        // until the setter or initRelationshipViewGroup has run.
        return this.relationshipViewGroups;
    }


    /**
     * @param rvgList
     *            the relationshipViewGroup to set
     */
    public void setRelationshipViewGroup(List<RelationshipViewGroup> rvgList) {
        this.relationshipViewGroups = rvgList;
    }


    /**
     * @return the color
     */
    public Color getColor() {
        return this.color;
    }


    /**
     * @param color
     *            the color to set
     */
    public void setColor( Color color ) {
        this.color = color;
    }


    /**
     * @return the lineStyle
     */
    public LineStyle getLineStyle() {
        return this.lineStyle;
    }


    /**
     * @param lineStyle
     *            the lineStyle to set
     */
    public void setLineStyle( LineStyle lineStyle ) {
        this.lineStyle = lineStyle;
    }


    /**
     * @return the autoRoute
     */
    public AutoRoute getAutoRoute() {
        return this.autoRoute;
    }


    /**
     * @param autoRoute
     *            the autoRoute to set
     */
    public void setAutoRoute( AutoRoute autoRoute ) {
        this.autoRoute = autoRoute;
    }


    /**
     * @return the relationshipLineShape
     */
    public LineShape getRelationshipLineShape() {
        return this.relationshipLineShape;
    }


    /**
     * @param relationshipLineShape
     *            the relationshipLineShape to set
     */
    public void setRelationshipLineShape( LineShape relationshipLineShape ) {
        this.relationshipLineShape = relationshipLineShape;
    }


    /**
     * @return the loadingState
     */
    public LoadingState getLoadingState() {
        return this.loadingState;
    }


    /**
     * @param loadingState
     *            the loadingState to set
     */
    public void setLoadingState( LoadingState loadingState ) {
        this.loadingState = loadingState;
    }


    /**
     * @return the namedDefaultsId
     */
    public Id getNamedDefaultsId() {
        return this.namedDefaultsId;
    }


    /**
     * @param namedDefaultsId
     *            the namedDefaultsId to set
     */
    public void setNamedDefaultsId( Id namedDefaultsId ) {
        this.namedDefaultsId = namedDefaultsId;
    }


    /**
     * @return the connectionGroup
     */
    public List<ConnectionGroup> getConnectionGroup() {
        return this.connectionGroups;
    }


    /**
     * @param connectionGroupList
     *            the connectionGroup to set
     */
    public void setConnectionGroup( List<ConnectionGroup> connectionGroupList ) {
        this.connectionGroups = connectionGroupList;
    }


    /**
     * @param connectionGroup
     */
    public void addConnectionGroup( ConnectionGroup connectionGroup ) {

        // The list is created only when the first group is added, so a relationship without
        // connection groups keeps a null field and XStream writes no ap:ConnectionGroup elements
        // for it.
        if ( null == this.connectionGroups )
            this.connectionGroups = new ArrayList<ConnectionGroup>();

        // Appends without any duplicate or null check. The same group added twice appears twice in
        // the output.
        this.connectionGroups.add( connectionGroup );
    }


    public void initRelationshipViewGroup() {

        if ( null == this.relationshipViewGroups )
            this.relationshipViewGroups = new ArrayList<RelationshipViewGroup>();

        // Each call appends one more group, always at view index 0. Calling this twice leaves two
        // groups that both carry index 0.
        RelationshipViewGroup rvGroup = new RelationshipViewGroup();
        rvGroup.setViewIndex( 0 );
        this.relationshipViewGroups.add( rvGroup );
    }


    public void initAutoRoute() {
        // Replaces any AutoRoute already present instead of updating it, so earlier settings on
        // the old object are dropped.
        this.autoRoute = new AutoRoute();
        this.autoRoute.setAutoRouting( true );
        // Stores the same fixed dirty value on the new AutoRoute every time this runs.
        this.autoRoute.setDirty("0000000000000001");
    }

}
