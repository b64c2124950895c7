package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class represents a text value associated with a node.
 */
public class TextElement extends BaseHtmlElement {

	/**
	 * Logger initialized
	 */
	private static Logger logger = LogManager.getLogger(TextElement.class);

	/**
	 * The value associated with the node
	 */
	private String elementValue;

	/**
	 * The node tag name
	 */
	private String tagName;

	/**
	 * @return The element value
	 */
	public String getElementValue() {
		return elementValue;
	}

	/**
	 * @param elementValue The elementValue to set
	 */
	public void setElementValue(String elementValue) {
		this.elementValue = elementValue;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateLayout()
	 */
	@Override
	public String getTemplateLayout() {
		return "text_layout.xml";
	}

	/**
	 * Returns the template reference layout
	 */
	@Override
	public String getTemplateReferenceLayout() {

		return null;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#initializeMap()
	 */
	@Override
	public Map<String, String> initializeMap() {

		// A missing style is replaced by a default ElementStyle, so the lookups below need no null
		// checks.
		ElementStyle elementStyle = getElementStyle();
		if (null == elementStyle) {

			elementStyle = new ElementStyle();

		}
		int paragraphLevel = elementStyle.getIndentation();

		/*
		 * add style formatting for pages, default is no style elements
		 */
		if (elementStyle.isBold()) {

			// Every formatting key is put even when off, as "", so the template never sees a
			// missing key.
			getMap().put("bold-tags", "<w:b />");

		} else {

			getMap().put("bold-tags", "");

		}

		if (elementStyle.isItalic()) {

			getMap().put("italic-tags", "<w:i />");

		} else {

			getMap().put("italic-tags", "");

		}

		if (elementStyle.isUnderline()) {

			getMap().put("underline-tags", "<w:u w:val=\"single\" />");

		} else {

			getMap().put("underline-tags", "");

		}

		if (elementStyle.isStrikethrough()) {

			getMap().put("strikethrough-tags", "<w:strike />");

		} else {

			getMap().put("strikethrough-tags", "");

		}

		/*
		 * Only perform shading if there is a background color and it isn't white
		 */
		String bgColor = elementStyle.getBgColor();
		// No shading for an empty colour or for white in any letter case. background-color below
		// is still put unchanged.
		if (!StringUtil.isEmpty(bgColor) && !"FFFFFF".equalsIgnoreCase(bgColor)) {

			String shade = "<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"" + bgColor + "\" />";
			getMap().put("shading-tags", shade);

		} else {

			getMap().put("shading-tags", "");

		}

		getMap().put("background-color", elementStyle.getBgColor());

		// The font size is doubled and written as a float string: 12 gives "24.0".
		getMap().put("font-size", String.valueOf(elementStyle.getFontSize() * 2.0F));
		// Word wants whole half-points: 12 gives "24".
		getMap().put("word-font-size", String.valueOf(Math.round(elementStyle.getFontSize() * 2.0F)));
		getMap().put("cell-value", StringUtil.makeXmlSafe(getElementValue()));
		// cell-value and text carry the same escaped value.
		getMap().put("text", StringUtil.makeXmlSafe(getElementValue()));
		getMap().put("font", elementStyle.getFont());
		getMap().put("font-color", elementStyle.getFontColor());
		// style_id is only put when a reference exists.
		if (null != getStyleReferenceId()) {

			getMap().put("style_id", getStyleReferenceId());

		}

		getMap().put("indentation", String.valueOf(paragraphLevel));
		// 180 per indentation level: level 2 gives 360.
		getMap().put("word-indentation", String.valueOf(paragraphLevel * 180));
		/*
		 * Add in the bookmark name, if any. Also add in the image references
		 */
		getMap().put("bookmark_name", getBookmarkId());
		// Always empty.
		getMap().put("image-references", "");

		return getMap();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTagName()
	 */
	@Override
	public String getTagName() {
		return tagName;
	}

	/**
	 * @param tagName the tagName to set
	 */
	@Override
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getEmbeddedAction()
	 */
	@Override
	public EmbeddedElementAction getEmbeddedAction() {

		return EmbeddedElementAction.PROPOGATE_STYLES;

	}

}
