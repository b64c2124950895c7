/*
 * Contract for every element model: a style, a string map that initializeMap fills for template
 * substitution, template file names, links to container and parent, a tag name, an action for
 * nested elements, and a rendered flag that setRendered updates.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;

import java.util.Map;

/**
 * Base html interface
 * 
 */
public interface HtmlElement {
  
    public void setElementStyle(ElementStyle elementStyle);

    public ElementStyle getElementStyle();

    public Map<String, String> initializeMap();
    public Map<String, String> getMap();

    public String getTemplateLayout();
    public String getTemplateReferenceLayout();

    public ContainerElement getContainer();
    public void setContainer(ContainerElement container);

    public HtmlElement getParent();
    public void setParent(HtmlElement parent);

    public String getTagName();
    public void setTagName(String tagName);

    public EmbeddedElementAction getEmbeddedAction();
    
    public boolean alreadyRendered();
    public void setRendered(boolean alreadyRendered);
}
