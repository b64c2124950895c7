/*
 * Describes a paragraph's alignment and turns it into the numbered value the paragraph template
 * expects. toMap passes only the style id and that number, and equality looks at alignment alone.
 */
package com.prilenex.lassen.txs.model.html;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ParagraphStyle extends PagesStyle {

    private String alignment;

    private static String TEMPLATE_LAYOUT = "paragraph_section_style.xml";

    private static Logger logger = Logger.getLogger(ParagraphStyle.class);

    /**
     * Maps "left" to 0, "right" to 1, "center" to 2 and "both" to 3; null or any other text also
     * gives 0, the same as "left".
     */
    private int translateAlignment() {
        if ("left".equals(getAlignment())) {
            return 0;
        }
        if ("right".equals(getAlignment())) {
            return 1;
        }
        if ("center".equals(getAlignment())) {
            return 2;
        }
        if ("both".equals(getAlignment())) {
            return 3;
        }
        return 0;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("style-id", getStyleId());
        map.put("alignment-number", String.valueOf(translateAlignment()));
        return map;
    }

    @Override
    public String getTemplateReferenceLayout() {
        return null;
    }

    @Override
    public String getTemplateLayout() {
        return TEMPLATE_LAYOUT;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * The style id is ignored, so two paragraph styles with the same alignment are equal. Two null
     * alignments are also equal. If only the argument's alignment is null, the result falls back
     * to super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ParagraphStyle) {
            ParagraphStyle style = (ParagraphStyle) o;
            if (style.getAlignment() != null) {
                return style.getAlignment().equals(this.getAlignment());
            }
            if (this.getAlignment() == null) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "PStyle - " + this.getAlignment() + " - " + this.getStyleId();
    }
}
