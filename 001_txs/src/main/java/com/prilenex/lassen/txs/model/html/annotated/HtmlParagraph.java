/*
 * Models div and p blocks for text_paragraph.xml: initializeMap writes alignment, heading level,
 * indentation and a style id into the map, and addSubElements appends child output under
 * text-elements. Whether it renders depends on its container, and toString lists its text and
 * image children.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Paragraph
 * 
 */
@NamedHtmlElement(value = "div,p")
public class HtmlParagraph extends BaseContainerElement {

    private static Logger logger = Logger.getLogger(HtmlParagraph.class);

    @Override
    public Map<String, String> initializeMap() {
        int indentation = 0;
        int styleId = 0;

        // Left is used when there is no style or the style's alignment is empty.
        String alignment = "left";
        if (getElementStyle() != null) {
            if (!StringUtil.isEmpty(getElementStyle().getAlignment())) {
                alignment = getElementStyle().getAlignment();
            }

            indentation = getElementStyle().getIndentation();
        }

        // Justify, in any letter case, is written as both; other values pass through unchanged.
        if ("justify".equalsIgnoreCase(alignment)) {
            alignment = "both";
        }

        getMap().put("alignment", alignment);
        getMap().put("heading-level", String.valueOf(getHeadingLevel()));
        getMap().put("indentation", String.valueOf(indentation));
        // 180 per indentation step; indentation 3 gives 540.
        getMap().put("word-indentation", String.valueOf(indentation * 180));
        // styleId is never changed here, so style-id is always 0.
        getMap().put("style-id", String.valueOf(styleId));

        return getMap();
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        // Children of other types are skipped; for example, a text child with value a followed by
        // an image gives {[a][image]}.
        for (HtmlElement element : getElements()) {
            if (element instanceof TextElement) {
                buffer.append("[");
                buffer.append(((TextElement) element).getElementValue());
                buffer.append("]");
            }
            if (element instanceof ImageData) {
                buffer.append("[image]");
            }
        }
        buffer.append("}");
        return buffer.toString();
    }

    @Override
    public String getTemplateLayout() {
        return "text_paragraph.xml";
    }

    @Override
    public String getTemplateReferenceLayout() {
        return null;
    }

    @Override
    public void addSubElements(String sub) {
        addSubElement(sub, "text-elements");
        // Each added sub-element sets image-references back to an empty string.
        this.getMap().put("image-references", "");
    }

    public boolean shouldRender() {
        // True when there is no container or the container itself renders.
        return null == getContainer() || getContainer().shouldRender();
    }

    @Override
    public EmbeddedElementAction getEmbeddedAction() {
        return EmbeddedElementAction.CLOSE_PARENT;
    }

    @Override
    public boolean needsParagraphWrapper() {
        return false;
    }
}
