/*
 * Interface for elements that hold child elements and gather rendered child output as strings,
 * with flags for rendering, duplicate closing and paragraph wrapping.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import java.util.List;

/**
 * Base container interface
 * 
 */
public interface ContainerElement extends HtmlElement {

	public void addSubElements(String sub);

	/**
	 * @return the elements
	 */
	public List<HtmlElement> getElements();

	public boolean shouldRender();

	public boolean shouldCloseDuplicate();

	public boolean needsParagraphWrapper();

}
