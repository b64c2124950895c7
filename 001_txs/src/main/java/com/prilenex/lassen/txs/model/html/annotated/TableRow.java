/*
 * Models an HTML tr row in the table tree: its child elements hold the row's TableCell objects,
 * and the rendered cell text collected as sub-items is joined, with no separator, into the
 * "table-cells" entry that table_row.xml receives. TableNode.addElementsToMap calls getCells on
 * the first row it finds to count columns and size the grid height. The row reports shouldRender
 * as false and needs no paragraph wrapper.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@NamedHtmlElement(value = "tr")
public class TableRow extends BaseContainerElement {

	/**
	 * Logger initialized
	 */
	private static Logger logger = LogManager.getLogger(TableRow.class);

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
		getMap().put("table-cells", StringUtil.join(getElementSubItems(), ""));

		// Uses the same join as addSubElements, so whichever of the two runs last leaves the same
		// "table-cells" value.
		return getMap();

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateLayout()
	 */
	@Override
	public String getTemplateLayout() {

		return "table_row.xml";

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
	 * @return A list of table cells
	 */
	public List<TableCell> getCells() {

		// Keeps only direct children that are TableCell, in child order; other children and cells
		// nested deeper are skipped, so a row without direct cells gives an empty list and
		// TableNode then counts zero columns.
		List<TableCell> cells = new ArrayList<TableCell>();
		for (HtmlElement element : getElements()) {

			if (element instanceof TableCell) {

				cells.add((TableCell) element);

			}

		}

		return cells;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseContainerElement#addSubElements(java.lang.String)
	 */
	@Override
	public void addSubElements(String subItem) {

		addSubElement(subItem, "table-cells");
		// Rebuilds the entry from the whole sub-item list after each addition, so the map holds
		// every cell added so far, not only the latest one.
		getMap().put("table-cells", StringUtil.join(getElementSubItems(), ""));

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
		return "tr";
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
