/*
 * Groups marker criteria: lists of fill colours, text colours and icon criteria, plus one
 * ap:TextLabels element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

public class MarkerCriteriaGroup extends BasicMapData {
    /**
     * These lists are not marked implicit, so XStream writes each one as a single element named by
     * its alias, with the entries nested inside it rather than repeated directly under the group.
     */
    @XStreamAlias("ap:FillColor") protected List<FillColor> fillColor;
    @XStreamAlias("ap:TextColor") protected List<TextColor> textColor;
    @XStreamAlias("ap:TextLabels") protected TextLabels textLabels;
    @XStreamAlias("ap:IconMarkerCriteria") protected List<IconMarkerCriteria> iconMarkerCriteria;

    public  MarkerCriteriaGroup(){

    }

    public List<FillColor> getFillColor() {
        return fillColor;
    }

    public void setFillColor(List<FillColor> fillColor) {
        this.fillColor = fillColor;
    }

    public List<TextColor> getTextColor() {
        return textColor;
    }

    public void setTextColor(List<TextColor> textColor) {
        this.textColor = textColor;
    }

    public TextLabels getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(TextLabels textLabels) {
        this.textLabels = textLabels;
    }

    public List<IconMarkerCriteria> getIconMarkerCriteria() {
        return iconMarkerCriteria;
    }

    public void setIconMarkerCriteria(List<IconMarkerCriteria> iconMarkerCriteria) {
        this.iconMarkerCriteria = iconMarkerCriteria;
    }
}
