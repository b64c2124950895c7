package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Base container implementation
 * 
 */
public abstract class BaseContainerElement extends BaseHtmlElement implements ContainerElement {

	private List<HtmlElement> elements = new ArrayList<HtmlElement>();

	private List<String> elementSubItems = new ArrayList<String>();
	private int headingLevel = 0;


	@Override
	public boolean shouldCloseDuplicate() {
		// Only CLOSE_PARENT asks for a duplicate to be closed. Every other embedded action,
		// including IGNORE, returns false.
		return EmbeddedElementAction.CLOSE_PARENT.equals(getEmbeddedAction());
	}

	/**
	 * @return the elements
	 */
	public List<HtmlElement> getElements() {
		return elements;
	}

	/**
	 * @param elements
	 *            the elements to set
	 */
	public void setElements(List<HtmlElement> elements) {
		this.elements = elements;
	}

	/**
	 * @return the elementSubItems
	 */
	protected List<String> getElementSubItems() {
		return elementSubItems;
	}

	/**
	 * @return the headingLevel
	 */
	public int getHeadingLevel() {
		return headingLevel;
	}

	/**
	 * @param headingLevel
	 *            the headingLevel to set
	 */
	public void setHeadingLevel(int headingLevel) {
		this.headingLevel = headingLevel;
	}

	/**
	 * Keeps each piece in elementSubItems and appends it to any text already stored under key. For
	 * example, "a" then "b" gives "ab".
	 */
	protected void addSubElement(String sub, String key) {
		getElementSubItems().add(sub);

		/* check if map already has */
		if (getMap().containsKey(key)) {
			final String original = getMap().get(key);
			sub = original + sub;
		}

		getMap().put(key, sub);
	}

}
