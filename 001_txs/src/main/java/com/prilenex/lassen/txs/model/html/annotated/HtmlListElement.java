/*
 * Models an li item for text_list_element.xml: initializeMap writes heading level, indentation and
 * numbering id into the map, and addSubElements appends child output under text-elements.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;

import java.util.Map;

/**
 * List Element
 * 
 */
@NamedHtmlElement(value = "li")
public class HtmlListElement extends BaseContainerElement {

    @Override
    public String getTemplateLayout() {
        return "text_list_element.xml";
    }

    @Override
    public String getTemplateReferenceLayout() {
        return null;
    }
    @Override
    public Map<String, String> initializeMap() {
        // Indentation stays 0 when no style is set.
        int indentation = 0;

        if (getElementStyle() != null) {
            indentation = getElementStyle().getIndentation();
        }

        getMap().put("heading-level", String.valueOf(getHeadingLevel()));
        getMap().put("indentation", String.valueOf(indentation));
        // Scaled by 180 per step; for example, indentation 2 gives word-indentation 360.
        getMap().put("word-indentation", String.valueOf(indentation * 180));
        // Items of an ordered list take its numbering id; all others use the bullet list, id 7.
        getMap().put("num-id", getParent() instanceof HtmlOrderedList ? String.valueOf(((HtmlOrderedList) getParent()).getNumId()) : "7");

        return getMap();
    }
    @Override
    public void addSubElements(String sub) {
        addSubElement(sub, "text-elements");
    }

    @Override
    public boolean shouldRender() {
        // Always false, so an HtmlList or HtmlParagraph whose container is this item does not
        // render either.
        return false;
    }

    @Override
    public String getTagName() {
        return "li";
    }

    @Override
    public EmbeddedElementAction getEmbeddedAction() {
        // CLOSE_PARENT makes the inherited shouldCloseDuplicate return true.
        return EmbeddedElementAction.CLOSE_PARENT;
    }
    @Override
    public boolean needsParagraphWrapper() {
        return false;
    }

}
