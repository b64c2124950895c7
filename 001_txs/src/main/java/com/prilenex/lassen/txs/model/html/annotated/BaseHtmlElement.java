package com.prilenex.lassen.txs.model.html.annotated;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for shared map and style.
 * 
 */
public abstract class BaseHtmlElement implements HtmlElement {
	
	private ElementStyle elementStyle;
	/**
	 * Per-instance map of template values, empty at start. The subclasses' initializeMap puts into
	 * it and returns it.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	
	private String styleReferenceId;
	private String bookmarkId;
	/**
	 * Container and parent are separate links, both null until set. The shouldRender overrides
	 * treat a null container as top level.
	 */
	private ContainerElement container;
	private HtmlElement parent;
	private boolean alreadyRendered;
	private String tag;

	/**
	 * @return the elementStyle
	 */
	public ElementStyle getElementStyle() {
		return elementStyle;
	}

	/**
	 * @param elementStyle
	 *            the elementStyle to set
	 */
	public void setElementStyle(ElementStyle elementStyle) {
		this.elementStyle = elementStyle;
	}

	/**
	 * @return the map
	 */
	public Map<String, String> getMap() {
		return map;
	}

	/**
	 * Replaces the whole map, so entries added earlier through getMap() are not carried over.
	 */
	public void setMap(Map<String, String> map) {
		this.map = map;
	}

	/**
	 * @return the styleReferenceId
	 */
	public String getStyleReferenceId() {
		return styleReferenceId;
	}

	/**
	 * @param styleReferenceId
	 *            the styleReferenceId to set
	 */
	public void setStyleReferenceId(String styleReferenceId) {
		this.styleReferenceId = styleReferenceId;
	}

	/**
	 * @return the bookmarkId
	 */
	public String getBookmarkId() {
		return bookmarkId;
	}

	/**
	 * @param bookmarkId
	 *            the bookmarkId to set
	 */
	public void setBookmarkId(String bookmarkId) {
		this.bookmarkId = bookmarkId;
	}

	/**
	 * @return the container
	 */
	public ContainerElement getContainer() {
		return container;
	}

	/**
	 * @param container
	 *            the container to set
	 */
	public void setContainer(ContainerElement container) {
		this.container = container;
	}

	/**
	 * @return the parent
	 */
	public HtmlElement getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(HtmlElement parent) {
		this.parent = parent;
	}

	/**
	 * @return the tag
	 */
	public String getTagName() {
		return tag;
	}

	/**
	 * @param tag
	 *            the tag to set
	 */
	public void setTagName(String tag) {
		this.tag = tag;
	}

	/**
	 * False until setRendered(true) is called. This class never sets it itself.
	 */
	public boolean alreadyRendered(){
		return alreadyRendered;
	}
	
	public void setRendered(boolean alreadyRendered){
		this.alreadyRendered = alreadyRendered;
	}
	
}
