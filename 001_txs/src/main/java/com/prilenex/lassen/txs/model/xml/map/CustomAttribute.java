/*
 * Maps the cor:Custom element: a Uri attribute plus several cst0: prefixed attributes holding
 * settings as opaque strings and one Boolean flag. Each attribute is written only when its field
 * is non-null, so a given instance may carry any subset of them.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("cor:Custom")
public class CustomAttribute extends BasicMapData {
    @XStreamAlias("Uri")
    @XStreamAsAttribute
    private String uri;

    /**
     * The field and its accessors are named updateVisibilityStyle, but the XML attribute is
     * UpdatedVisibilityStyle; match documents to code by the alias, not the field name.
     */
    @XStreamAlias("cst0:UpdatedVisibilityStyle")
    @XStreamAsAttribute
    private String updateVisibilityStyle;

    /**
     * The namespace prefix is part of the alias string, so it is written verbatim into the
     * attribute name, and the string content is stored without parsing.
     */
    @XStreamAlias("cst0:FormatSettings")
    @XStreamAsAttribute
    private String formatSettings;

    @XStreamAlias("cst0:WindowSizePosition")
    @XStreamAsAttribute
    private String windowSizePosition;

    @XStreamAlias("cst0:UpdatedCategories")
    @XStreamAsAttribute
    private Boolean updatedCategories;

    @XStreamAlias("cst0:SlideSettings")
    @XStreamAsAttribute
    private String slideSettings;


    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Boolean getUpdatedCategories() {
        return updatedCategories;
    }

    public void setUpdatedCategories(Boolean updatedCategories) {
        this.updatedCategories = updatedCategories;
    }

    public String getSlideSettings() {
        return slideSettings;
    }

    public void setSlideSettings(String slideSettings) {
        this.slideSettings = slideSettings;
    }

    public String getUpdateVisibilityStyle() {
        return updateVisibilityStyle;
    }

    public void setUpdateVisibilityStyle(String updateVisibilityStyle) {
        this.updateVisibilityStyle = updateVisibilityStyle;
    }

    public String getFormatSettings() {
        return formatSettings;
    }

    public void setFormatSettings(String formatSettings) {
        this.formatSettings = formatSettings;
    }

    public String getWindowSizePosition() {
        return windowSizePosition;
    }

    public void setWindowSizePosition(String windowSizePosition) {
        this.windowSizePosition = windowSizePosition;
    }


}
