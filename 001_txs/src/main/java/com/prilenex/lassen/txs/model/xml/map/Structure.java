/*
 * Holds layout and rendering settings for a map's structure, read from and written to attributes
 * of an ap:Structure element by XStream. Each field maps to one attribute through its alias, and
 * the accessors only store and return values. Apart from the growth direction string, every field
 * is a primitive, so each is always written and defaults to false or 0.0 when its attribute is
 * missing.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * The class alias names the element when XStream processes this class's annotations; StyleGroup
 * also aliases its field of this type to the same name.
 */
@XStreamAlias("ap:Structure")
public class Structure extends BasicMapData {
    /**
     * The Java field name differs from the attribute name; the alias alone ties it to
     * StructureGrowthDirection, so renaming the field does not change the XML.
     */
    @XStreamAlias("StructureGrowthDirection")
    @XStreamAsAttribute
    private String growthDirection;
    @XStreamAlias("UseAutoLayout")
    @XStreamAsAttribute
    private boolean useAutoLayout;
    /**
     * Double values are stored exactly as given, with no range check on heights, line widths or
     * spacings.
     */
    @XStreamAlias("MinimumMainTopicsHeight")
    @XStreamAsAttribute
    private double minimumMainTopicsHeight;
    @XStreamAlias("FadeNotSelectedObjects")
    @XStreamAsAttribute
    private boolean fadeNotSelectedObjects;
    @XStreamAlias("UseCurveAntialiasing")
    @XStreamAsAttribute
    private boolean useCurveAntialiasing;
    @XStreamAlias("UseTextAntialiasing")
    @XStreamAsAttribute
    private boolean useTextAntialiasing;
    @XStreamAlias("MainTopicLineWidth")
    @XStreamAsAttribute
    private double mainTopicLineWidth;
    @XStreamAlias("VerticalMainTopicLineWidth")
    @XStreamAsAttribute
    private double verticalMainTopicLineWidth;
    @XStreamAlias("SiblingSpacing")
    @XStreamAsAttribute
    private double siblingSpacing;
    /**
     * Parent-child spacing is held apart from sibling spacing; neither is derived from the other
     * here.
     */
    @XStreamAlias("ParentChildSpacing")
    @XStreamAsAttribute
    private double parentChildSpacing;
    @XStreamAlias("UseOrganicLines")
    @XStreamAsAttribute
    private boolean useOrganicLines;
    @XStreamAlias("HideCollapseSign")
    @XStreamAsAttribute
    private boolean hideCollapseSign;

    /**
     * Returns null when no growth direction was read or set, since this is the only
     * reference-typed field in the class.
     */
    public String getGrowthDirection() {
        return growthDirection;
    }

    public void setGrowthDirection(String growthDirection) {
        this.growthDirection = growthDirection;
    }

    /**
     * Boolean properties use is-prefixed getters, which return false when the attribute was absent
     * on read.
     */
    public boolean isUseAutoLayout() {
        return useAutoLayout;
    }

    public void setUseAutoLayout(boolean useAutoLayout) {
        this.useAutoLayout = useAutoLayout;
    }

    public double getMinimumMainTopicsHeight() {
        return minimumMainTopicsHeight;
    }

    public void setMinimumMainTopicsHeight(double minimumMainTopicsHeight) {
        this.minimumMainTopicsHeight = minimumMainTopicsHeight;
    }

    public boolean isFadeNotSelectedObjects() {
        return fadeNotSelectedObjects;
    }

    public void setFadeNotSelectedObjects(boolean fadeNotSelectedObjects) {
        this.fadeNotSelectedObjects = fadeNotSelectedObjects;
    }

    public boolean isUseCurveAntialiasing() {
        return useCurveAntialiasing;
    }

    public void setUseCurveAntialiasing(boolean useCurveAntialiasing) {
        this.useCurveAntialiasing = useCurveAntialiasing;
    }

    public boolean isUseTextAntialiasing() {
        return useTextAntialiasing;
    }

    public void setUseTextAntialiasing(boolean useTextAntialiasing) {
        this.useTextAntialiasing = useTextAntialiasing;
    }

    public double getMainTopicLineWidth() {
        return mainTopicLineWidth;
    }

    public void setMainTopicLineWidth(double mainTopicLineWidth) {
        this.mainTopicLineWidth = mainTopicLineWidth;
    }

    public double getVerticalMainTopicLineWidth() {
        return verticalMainTopicLineWidth;
    }

    public void setVerticalMainTopicLineWidth(double verticalMainTopicLineWidth) {
        this.verticalMainTopicLineWidth = verticalMainTopicLineWidth;
    }

    public double getSiblingSpacing() {
        return siblingSpacing;
    }

    public void setSiblingSpacing(double siblingSpacing) {
        this.siblingSpacing = siblingSpacing;
    }

    public double getParentChildSpacing() {
        return parentChildSpacing;
    }

    public void setParentChildSpacing(double parentChildSpacing) {
        this.parentChildSpacing = parentChildSpacing;
    }

    public boolean isUseOrganicLines() {
        return useOrganicLines;
    }

    public void setUseOrganicLines(boolean useOrganicLines) {
        this.useOrganicLines = useOrganicLines;
    }

    public boolean isHideCollapseSign() {
        return hideCollapseSign;
    }

    public void setHideCollapseSign(boolean hideCollapseSign) {
        this.hideCollapseSign = hideCollapseSign;
    }
}
