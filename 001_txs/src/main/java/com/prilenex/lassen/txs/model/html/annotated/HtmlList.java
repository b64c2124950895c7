/*
 * Models a ul list that renders through text_list.xml and gathers its items' output under the
 * text-list-elements map key.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;

import java.util.Map;

/**
 * List
 * 
 */
@NamedHtmlElement(value = "ul")
public class HtmlList extends BaseContainerElement {

    @Override
    public String getTemplateLayout() {
        return "text_list.xml";
    }

    @Override
    public String getTemplateReferenceLayout() {
        return null;
    }

    @Override
    public Map<String, String> initializeMap() {
        // Adds no entries of its own, so the map holds only what addSubElements has gathered.
        return this.getMap();
    }
    @Override
    public void addSubElements(String sub) {
        addSubElement(sub, "text-list-elements");
    }

    @Override
    public boolean shouldRender() {
        // True when there is no container or the container renders; inside a list item, whose
        // shouldRender is false, the list does not render.
        return null == getContainer() || getContainer().shouldRender();
    }

    @Override
    public String getTagName() {
        return "ul";
    }
    @Override
    public EmbeddedElementAction getEmbeddedAction() {
        // IGNORE makes the inherited shouldCloseDuplicate return false.
        return EmbeddedElementAction.IGNORE;
    }
    @Override
    public boolean needsParagraphWrapper() {
        return false;
    }

}
