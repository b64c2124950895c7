/*
 * Holds the four bounds of a rectangular cell range as XML attributes for XStream: top and bottom
 * rows, left and right columns.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class CellRange extends BaseMapObject {
    /**
     * All four bounds are boxed Integers, so an unset bound is null and its attribute is left out;
     * setting top 2, bottom 4, left 1 and right 3 writes CellRangeTopRow="2"
     * CellRangeBottomRow="4" CellRangeLeftColumn="1" CellRangeRightColumn="3".
     */
    @XStreamAlias("CellRangeTopRow")
    @XStreamAsAttribute
    private Integer cellRangeTopRow;

    @XStreamAlias("CellRangeBottomRow")
    @XStreamAsAttribute
    private Integer cellRangeBottomRow;

    @XStreamAlias("CellRangeLeftColumn")
    @XStreamAsAttribute
    private Integer cellRangeLeftColumn;

    @XStreamAlias("CellRangeRightColumn")
    @XStreamAsAttribute
    private Integer cellRangeRightColumn;

    public Integer getCellRangeTopRow() {
        return cellRangeTopRow;
    }

    /**
     * Values are stored as given with no range check, so a negative or reversed bound, such as top
     * 4 with bottom 2, is written exactly so.
     */
    public void setCellRangeTopRow(Integer cellRangeTopRow) {
        this.cellRangeTopRow = cellRangeTopRow;
    }

    public Integer getCellRangeBottomRow() {
        return cellRangeBottomRow;
    }

    public void setCellRangeBottomRow(Integer cellRangeBottomRow) {
        this.cellRangeBottomRow = cellRangeBottomRow;
    }

    public Integer getCellRangeLeftColumn() {
        return cellRangeLeftColumn;
    }

    public void setCellRangeLeftColumn(Integer cellRangeLeftColumn) {
        this.cellRangeLeftColumn = cellRangeLeftColumn;
    }

    public Integer getCellRangeRightColumn() {
        return cellRangeRightColumn;
    }

    public void setCellRangeRightColumn(Integer cellRangeRightColumn) {
        this.cellRangeRightColumn = cellRangeRightColumn;
    }
}
