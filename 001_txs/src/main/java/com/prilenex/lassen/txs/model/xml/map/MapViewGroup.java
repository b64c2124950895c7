/*
 * Maps an ap:MapViewGroup element. It is a ViewGroup whose view state lives in this class's own
 * fields and is returned by its overriding getters. Zoom, selection and scroll position are nested
 * elements. The visible root is also a nested element, declared with the general BasicMapData
 * type. Row and column indices are attributes.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:MapViewGroup") public class MapViewGroup extends ViewGroup {
    /**
     * Typed as BasicMapData, so any subclass of it can be stored here.
     */
    @XStreamAlias("ap:VisibleRoot") private BasicMapData visibleRoot;
    @XStreamAlias("ap:ZoomFactor") protected ZoomFactor zoomFactor;
    @XStreamAlias("ap:Selection") protected Selection selection;
    @XStreamAlias("ap:ScrollPosition") protected ScrollPosition scrollPosition;
    /**
     * Primitive longs, so both indices start at 0 and are always written, even when never set.
     */
    @XStreamAlias("RowIndex") @XStreamAsAttribute protected long rowIndex;
    @XStreamAlias("ColumnIndex") @XStreamAsAttribute protected long columnIndex;

    public MapViewGroup() {

    }

    public BasicMapData getVisibleRoot() {
        return visibleRoot;
    }

    public void setVisibleRoot(BasicMapData visibleRoot) {
        this.visibleRoot = visibleRoot;
    }

    @Override
    public ZoomFactor getZoomFactor() {
        return zoomFactor;
    }

    @Override
    public void setZoomFactor(ZoomFactor zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    @Override
    public Selection getSelection() {
        return selection;
    }

    @Override
    public void setSelection(Selection selection) {
        this.selection = selection;
    }

    @Override
    public ScrollPosition getScrollPosition() {
        return scrollPosition;
    }

    @Override
    public void setScrollPosition(ScrollPosition scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public long getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(long rowIndex) {
        this.rowIndex = rowIndex;
    }

    @Override
    public long getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(long columnIndex) {
        this.columnIndex = columnIndex;
    }
}
