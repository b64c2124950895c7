package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Ordered list (ol) with a {@link #getNumId() per-instance numId}
 * derived from {@code type} attribute or CSS {@code list-style-type}.
 */
@NamedHtmlElement("ol")
public class HtmlOrderedList extends BaseContainerElement {
    private static final Logger logger = LogManager.getLogger(HtmlOrderedList.class);

    private String listStyleType = "decimal"; // Default style
    /**
     * Only visible before initializeMap runs. detectListStyle always replaces it with a value from
     * 8 to 12.
     */
    private int numId = 1; // Default ordered list num_id (upgraded in detectListStyle)
    /**
     * May be null or empty. The style then stays as it is, decimal unless an earlier call changed
     * it.
     */
    private Map<String, String> htmlAttributes;

    public String getTemplateLayout() {
        return "text_list.xml";
    }

    public String getTemplateReferenceLayout() {
        return null;
    }

    public Map<String, String> initializeMap() {
        // Children read getNumId while building their own maps, so this must run before any child
        // li is initialized.
        detectListStyle();
        return getMap();
    }

    public void addSubElements(final String block) {
        addSubElement(block, "text-list-elements");
    }

    public boolean shouldRender() {
        return null == getContainer() || getContainer().shouldRender();
    }

    public String getTagName() {
        return "ol";
    }

    public EmbeddedElementAction getEmbeddedAction() {
        return EmbeddedElementAction.IGNORE;
    }

    public boolean needsParagraphWrapper() {
        return false;
    }

    /**
     * Set HTML attributes of the list element.
     *
     * @param attributes HTML attributes of the list element
     */
    public void setHtmlAttributes(final Map<String, String> attributes) {
        this.htmlAttributes = attributes;
    }

    /**
     * Detect list style from HTML attributes during rendering.
     * Called by initializeMap().
     * Determines numId based on listStyleType which is set from type attribute or CSS.
     */
    private void detectListStyle() {
        if (htmlAttributes == null || htmlAttributes.isEmpty()) {
            // No attributes, use default
            if (logger.isDebugEnabled()) {
                logger.debug("No HTML attributes available, using default listStyleType: " + listStyleType);
            }
            // No attributes still means a numId from mapStyleToNumId: 12 for the default decimal.
            this.numId = mapStyleToNumId(this.listStyleType);
            return;
        }

        // Check 'type' attribute first
        String typeAttr = htmlAttributes.get("type");
        // The type attribute is read first so that a CSS list-style-type can override it below.
        if (!StringUtil.isEmpty(typeAttr)) {
            this.listStyleType = mapTypeToStyle(typeAttr);
            if (logger.isDebugEnabled()) {
                logger.debug("Found type attribute: " + typeAttr + " → listStyleType: " + this.listStyleType);
            }
        }

        // Check CSS list-style-type (overrides type attribute)
        String styleAttr = htmlAttributes.get("style");
        // Example: type="a" with style="list-style-type: upper-roman" ends as upper-roman, giving
        // numId 11. The property is only found when written exactly as "list-style-type:" with no
        // space before the colon.
        if (!StringUtil.isEmpty(styleAttr) && styleAttr.contains("list-style-type:")) {
            String styleType = extractListStyleType(styleAttr);
            if (!StringUtil.isEmpty(styleType)) {
                // Stored as written, not lower-cased. "Upper-Roman" therefore falls through to 12
                // in mapStyleToNumId.
                this.listStyleType = styleType;
                if (logger.isDebugEnabled()) {
                    logger.debug("Found CSS list-style-type: " + styleType);
                }
            }
        }

        // Determine numId based on listStyleType
        this.numId = mapStyleToNumId(this.listStyleType);
        if (logger.isDebugEnabled()) {
            logger.debug("Final listStyleType: " + this.listStyleType + " → numId: " + this.numId);
        }
    }

    /**
     * Map HTML 'type' attribute to CSS list-style-type value.
     *
     * @param type HTML type attribute value: "1", "a", "A", "i", "I", or empty
     * @return CSS list-style-type value
     */
    private String mapTypeToStyle(final String type) {
        if (StringUtil.isEmpty(type)) {
            return "decimal";
        }
        // Case-sensitive: "a" and "A" differ, and any other value, such as "x", becomes decimal.
        switch (type) {
            case "1":
                return "decimal";
            case "a":
                return "lower-alpha";
            case "A":
                return "upper-alpha";
            case "i":
                return "lower-roman";
            case "I":
                return "upper-roman";
            default:
                return "decimal";
        }
    }

    /**
     * Extract list-style-type value from CSS inline style.
     *
     * @param style CSS style attribute value
     * @return Extracted list-style-type value, or null if not found
     */
    private String extractListStyleType(final String style) {
        if (StringUtil.isEmpty(style)) {
            return null;
        }
        final int indexOf = style.indexOf("list-style-type:");
        if (indexOf == -1) {
            return null;
        }
        // "color:red; list-style-type: lower-roman; margin:0" yields "lower-roman". With no
        // following semicolon, the value runs to the end of the string.
        String value = style.substring(indexOf + "list-style-type:".length()).trim();
        // Extract value up to semicolon or end
        final int indexOfSemicolon = value.indexOf(";");
        if (indexOfSemicolon != -1) {
            value = value.substring(0, indexOfSemicolon);
        }
        return value.trim();
    }

    /**
     * Map CSS list-style-type value to native list ID.
     *
     * @param style CSS list-style-type value
     * @return native list ID:  <pre>
     *     8 = lower-alpha/lower-latin
     *     9 = upper-alpha/upper-latin
     *     10 = lower-roman
     *     11 = upper-roman
     *     12 = decimal
     * </pre>
     */
    private int mapStyleToNumId(final String style) {
        if (StringUtil.isEmpty(style)) {
            return 12; // Default decimal
        }

        // Every unlisted value, such as "none" or "disc", is numbered as decimal (12).
        switch (style) {
            case "decimal":
                return 12;
            case "lower-alpha":
            case "lower-latin":
                return 8;
            case "upper-alpha":
            case "upper-latin":
                return 9;
            case "lower-roman":
                return 10;
            case "upper-roman":
                return 11;
            default:
                return 12; // Default decimal for unknown styles
        }
    }

    /**
     * Get the listStyleType.
     */
    public String getListStyleType() {
        return this.listStyleType;
    }

    /**
     * Get the native list num_id for this ordered list instance.
     *
     * @return native list num_id derived from {@link #getListStyleType()}
     */
    public int getNumId() {
        return this.numId;
    }
}
