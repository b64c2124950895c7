/*
 * Maps an element whose three integer attributes place a view, with zoom, selection,
 * data-container visibility and scroll position as nested child elements and each collapsed entry
 * as a repeated ap:Collapsed element. The index fields are nullable Integers, but the index
 * getters unbox them, so they throw NullPointerException when the matching attribute was missing
 * from the parsed XML.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class ViewGroup extends BaseMapObject {


	@XStreamAlias("ViewIndex")
	@XStreamAsAttribute
	private Integer viewIndex;

	@XStreamAlias("RowIndex")
	@XStreamAsAttribute
	private Integer rowIndex;

	@XStreamAlias("ColumnIndex")
	@XStreamAsAttribute
	private Integer columnIndex;

	@XStreamAlias("ap:ZoomFactor")
	private ZoomFactor zoomFactor;

	@XStreamAlias("ap:Selection")
	private Selection selection;

	/**
	 * Items are written as sibling ap:Collapsed elements with no wrapper element around them, and
	 * the list starts empty for instances made with new.
	 */
	@XStreamImplicit(itemFieldName = "ap:Collapsed")
	private List<Collapsed> collapsed = new ArrayList<Collapsed>();

	@XStreamAlias("ap:DataContainerVisibility")
	private DataContainerVisibility dataContainerVisibility;

	@XStreamAlias("ap:ScrollPosition")
	private ScrollPosition scrollPosition;

	public int getViewIndex() {
		return viewIndex;
	}

	public void setViewIndex(final int viewIndex) {
		this.viewIndex = viewIndex;
	}

	/**
	 * Returns the stored int widened to long; the setter still takes int, so no value outside int
	 * range can be stored here.
	 */
	public long getRowIndex() {
		return rowIndex.intValue();
	}

	public void setRowIndex(final int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public long getColumnIndex() {
		return columnIndex.intValue();
	}

	public void setColumnIndex(final int columnIndex) {
		this.columnIndex = columnIndex;
	}

	public ZoomFactor getZoomFactor() {
		return zoomFactor;
	}

	public void setZoomFactor(final ZoomFactor zoomFactor) {
		this.zoomFactor = zoomFactor;
	}

	public Selection getSelection() {
		return selection;
	}

	public void setSelection(final Selection selection) {
		this.selection = selection;
	}

	public List<Collapsed> getCollapsed() {
		return collapsed;
	}

	/**
	 * Replaces the list reference itself, so a null passed here is what getCollapsed returns
	 * afterwards.
	 */
	public void setCollapsed(final List<Collapsed> collapsed) {
		this.collapsed = collapsed;
	}

	public DataContainerVisibility getDataContainerVisibility() {
		return dataContainerVisibility;
	}

	public void setDataContainerVisibility(final DataContainerVisibility dataContainerVisibility) {
		this.dataContainerVisibility = dataContainerVisibility;
	}

	public ScrollPosition getScrollPosition() {
		return scrollPosition;
	}

	public void setScrollPosition(final ScrollPosition scrollPosition) {
		this.scrollPosition = scrollPosition;
	}
}
