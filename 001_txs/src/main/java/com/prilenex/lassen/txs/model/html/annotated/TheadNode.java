/*
 * Models an HTML thead section: each rendered header row handed to addSubElements becomes a
 * sub-item, and the sub-items are joined with no separator into the "table-rows" entry for
 * table_head.xml. TableNode's row search recurses into this container, so header rows add to the
 * row count and to the grid, and if one comes first it sets the column count. The section reports
 * shouldRender as false and needs no paragraph wrapper.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.Map;

@NamedHtmlElement(value = "thead")
public class TheadNode extends BaseContainerElement {

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#initializeMap()
	 */
	@Override
	public Map<String, String> initializeMap() {

		/*
		 * Add all sub elements to the map
		 */
		getMap().put("table-rows", StringUtil.join(getElementSubItems(), ""));

		return getMap();

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateLayout()
	 */
	@Override
	public String getTemplateLayout() {

		return "table_head.xml";

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateReferenceLayout()
	 */
	@Override
	public String getTemplateReferenceLayout() {

		// Returns null because only the enclosing TableNode supplies a reference layout,
		// table_ref.xml.
		return null;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseContainerElement#addSubElements(java.lang.String)
	 */
	@Override
	public void addSubElements(String subItem) {

		addSubElement(subItem, "table-rows");
		// Joins the full sub-item list again after each addition, keeping "table-rows" in step
		// with initializeMap, which performs the same join.
		getMap().put("table-rows", StringUtil.join(getElementSubItems(), ""));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#shouldRender()
	 */
	@Override
	public boolean shouldRender() {

		return false;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTagName()
	 */
	@Override
	public String getTagName() {
		return "thead";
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

		return false;

	}

}
