package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One class serves both "td" and "th", and getTagName always reports "td".
 */
@NamedHtmlElement(value = "td,th")
public class TableCell extends BaseContainerElement {

	/**
	 * Logger initialized
	 */
	private static Logger logger = LogManager.getLogger(TableCell.class);

	/**
	 * Holds all the references from the images
	 */
	private List<String> imageAttachments = new ArrayList<String>();

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#initializeMap()
	 */
	@Override
	public Map<String, String> initializeMap() {

		/*
		 * MS-WORD cell size
		 */
		int msCellSize = 20;
		// getElementStyle() must be non-null here. A width of zero or less falls back to 20.
		if (getElementStyle().getWidth() > 0) {

			msCellSize = getElementStyle().getWidth();

		}

		// Both sizes derive from the same width. The default 20 gives ms-cell-size 2000 and
		// pages-cell-width 40.
		getMap().put("ms-cell-size", String.valueOf(msCellSize * 100));
		getMap().put("pages-cell-width", String.valueOf(msCellSize * 2));
		getMap().put("background-color", getElementStyle().getBgColor());
		getMap().put("border-size", String.valueOf(getElementStyle().getBorderSize()));
		getMap().put("border-color", getElementStyle().getBorderColor());
		return getMap();

	}

	/**
	 * The xml representation
	 */
	@Override
	public String toString() {

		// Children are concatenated with no separator inside one <cell> element.
		StringBuffer xml = new StringBuffer("<cell>");
		for (HtmlElement paragraphElement : getElements()) {

			xml.append(paragraphElement.toString());

		}

		xml.append("</cell>");
		return xml.toString();

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateLayout()
	 */
	@Override
	public String getTemplateLayout() {

		return "table_cell.xml";

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateReferenceLayout()
	 */
	@Override
	public String getTemplateReferenceLayout() {

		return null;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseContainerElement#addSubElements(java.lang.String)
	 */
	@Override
	public void addSubElements(String subItem) {

		addSubElement(subItem, "text-elements");

	}

	/**
	 * Adds a new value to the existing map of items for the image reference(s)
	 * 
	 * @param imageAttachment The additional image reference to add
	 */
	public void addImageAttachment(String imageAttachment) {

		// The reference goes both into the sub items and onto "image-attachments". It is appended
		// with no separator: "a" then "b" gives "ab".
		getElementSubItems().add(imageAttachment);

		String value = imageAttachment;
		if (getMap().containsKey("image-attachments")) {

			value = getMap().get("image-attachments") + value;

		}
		getMap().put("image-attachments", value);

	}

	/**
	 * @return the imageAttachments
	 */
	private List<String> getImageAttachments() {

		return imageAttachments;

	}

	/**
	 * @param imageAttachments the imageAttachments to set
	 */
	private void setImageAttachments(List<String> imageAttachments) {

		this.imageAttachments = imageAttachments;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#shouldRender()
	 */
	@Override
	public boolean shouldRender() {

		// Always false, whatever the cell holds.
		return false;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTagName()
	 */
	@Override
	public String getTagName() {
		return "td";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getEmbeddedAction()
	 */
	@Override
	public EmbeddedElementAction getEmbeddedAction() {

		return EmbeddedElementAction.IGNORE;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#needsParagraphWrapper()
	 */
	@Override
	public boolean needsParagraphWrapper() {

		return true;

	}

}
