package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Represents a table
 */
@NamedHtmlElement(value = "table")
public class TableNode extends BaseContainerElement {

	/**
	 * Logger initialized
	 */
	private static Logger logger = LogManager.getLogger(TableNode.class);

	/**
	 * The table id
	 */
	private String tableId;

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#initializeMap()
	 */
	@Override
	public Map<String, String> initializeMap() {

		// A fresh UUID on every call, so table_id differs each time the map is initialised.
		getMap().put("table_id", UUID.randomUUID().toString());
		return getMap();

	}

	/**
	 * Reads the template from the layout
	 * 
	 * @return The layout
	 */
	@Override
	public String getTemplateLayout() {

		/*
		 * Add the internal elements from the table
		 */
		addElementsToMap();

		return "table.xml";

	}

	/**
	 * Reads the layout
	 * 
	 * @return the layout to use when referring to the element
	 */
	@Override
	public String getTemplateReferenceLayout() {

		return "table_ref.xml";

	}

	/**
	 * @return the tableId
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * @param tableId the tableId to set
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * Finds the elements of the table, using a recursive call
	 * 
	 * @param startNode The start node
	 * @param tableRows The existing list
	 */
	private void fillRows(ContainerElement startNode, List<TableRow> tableRows) {

		for (HtmlElement element : startNode.getElements()) {

			// Recursion stops at each TableRow but descends into any other container, such as
			// thead, tbody or tfoot, so their rows join in document order.
			if (element instanceof TableRow) {

				tableRows.add((TableRow) element);

			} else {

				if (element instanceof ContainerElement) {

					fillRows((ContainerElement) element, tableRows);

				}

			}

		}

	}

	/**
	 * Gets the rows of the table
	 * 
	 * @return The rows found anywhere below this table
	 */
	private List<TableRow> getRows() {

		List<TableRow> tableRows = new ArrayList<TableRow>();
		fillRows(this, tableRows);

		return tableRows;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseContainerElement#addSubElements(java.lang.String)
	 */
	@Override
	public void addSubElements(String subElement) {

		addSubElement(subElement, "table-rows");
		// Rebuilt from every sub item after each add, so "table-rows" always holds the full joined
		// list.
		getMap().put("table-rows", StringUtil.join(getElementSubItems(), ""));

	}

	/**
	 * Adds the grid data and the row, column and cell counts of the table to the map
	 */
	public void addElementsToMap() {

		List<TableRow> rows = getRows();
		List<TableCell> cells = new ArrayList<TableCell>();
		if (!rows.isEmpty()) {

			// Columns come from the first row only. Later rows with more or fewer cells don't
			// change the grid.
			cells = rows.get(0).getCells();

		}

		float columnWidth = 0.0F;

		int cellHeight = 0;

		/*
		 * Calculate the number of rows, columns and total cells
		 */
		int cols = cells.size();
		int rowCount = rows.size();
		// Assumes every row has the first row's width. 4 rows of 3 cells give 12.
		int cellCount = cols * rowCount;

		/*
		 * Calculate the column width from a fixed total width of 450
		 */
		if (cols > 0) {

			// With 3 columns each column is 150.0. An empty table keeps 0.0 and gets no
			// grid-column entries.
			columnWidth = 450F / cols;

		}

		String col = "<sf:grid-column sf:width=\"" + columnWidth + "\" sf:preferred-width=\"" + columnWidth + "\" sf:fitting-width=\"" + columnWidth + "\"/>";
		List<String> columnItems = new ArrayList<String>();
		for (TableCell cell : cells) {

			/*
			 * Add a column item for each cell, it will need to be the same width as the others
			 */
			columnItems.add(col);

			/*
			 * Calculate the maximum row height, 24 per element in the cell
			 */
			int height = cell.getElements().size() * 24;
			if (height > cellHeight) {

				cellHeight = height;

			}

		}

		/*
		 * Create the row items according to the row count
		 */
		String row = "<sf:grid-row sf:height=\"" + cellHeight + "\" sf:fitting-height=\"" + cellHeight + "\"/>";
		List<String> rowItems = new ArrayList<String>();
		// One identical grid-row entry per row; zero rows give an empty string.
		for (int index = 0; index < rowCount; index++) {

			rowItems.add(row);

		}

		/*
		 * Add to the constraints map
		 */
		getMap().put("row_grid_data", StringUtil.join(rowItems, ""));
		getMap().put("col_grid_data", StringUtil.join(columnItems, ""));

		/*
		 * Add the counts to the map as well
		 */
		getMap().put("cell_count", String.valueOf(cellCount));
		getMap().put("row_count", String.valueOf(rowCount));
		getMap().put("col_count", String.valueOf(cols));

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTagName()
	 */
	@Override
	public String getTagName() {
		return "table";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#shouldRender()
	 */
	@Override
	public boolean shouldRender() {

		/*
		 * If there isn't a container, this is the top level so always render
		 */
		return getContainer() != null ? getContainer().shouldRender() : true;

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
