/*
 * Base type for styles that are written out through a template. Subclasses supply the template
 * name and the key/value map that fills it. The base holds the style id, the section XML and an
 * ElementStyle that subclasses read their values from.
 */
package com.prilenex.lassen.txs.model.html;

import com.prilenex.lassen.txs.model.html.annotated.ElementStyle;

import java.util.Map;

import org.apache.log4j.Logger;

public abstract class PagesStyle {

    private String styleId;
    private String sectionXml;
    /**
     * TextElementStyle takes its colours, font and flags from this object.
     */
    private ElementStyle style;
    private static Logger logger = Logger.getLogger(PagesStyle.class);

    public abstract Map<String, String> toMap();

    public abstract String getTemplateLayout();

    /**
     * Null means the style has no reference template; both subclasses keep this.
     */
    public String getTemplateReferenceLayout() {
        return null;
    }

    public String getStyleId() {
        return this.styleId;
    }

    public void setStyleId(String id) {
        this.styleId = id;
    }

    public String getSectionXml() {
        return this.sectionXml;
    }

    public void setSectionXml(String xml) {
        this.sectionXml = xml;
    }

    public ElementStyle getStyle() {
        return style;
    }

    public void setStyle(ElementStyle style) {
        this.style = style;
    }
}
