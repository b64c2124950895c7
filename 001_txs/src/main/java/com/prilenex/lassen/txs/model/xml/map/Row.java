package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias ("ap:Row")
public class Row extends BaseMapObject {
    
    // Cells are written as direct ap:Cell children with no wrapper. The list is null until set.
    @XStreamImplicit(itemFieldName = "ap:Cell")
    private List<Cell> cells;

    @XStreamAlias("RowUri")
    @XStreamAsAttribute
    private String rowUri;
    
    // Boxed so that unset values can be left out. A null height or index leaves out its attribute,
    // where a primitive would write 0.
    @XStreamAlias("RowHeight")
    @XStreamAsAttribute
    private Double rowHeight;

    @XStreamAlias("Index")
    @XStreamAsAttribute
    private Integer index;
    
    public Row() {
        super();
    }

    /**
     * @return the cells
     */
    public List<Cell> getCells() {
        // Returns the stored list itself, possibly null, so changes to it change this row.
        return this.cells;
    }

    /**
     * @param cells the cells to set
     */
    public void setCells(List<Cell> cells) {
        this.cells = cells;
    }

    /**
     * @return the rowUri
     */
    public String getRowUri() {
        return this.rowUri;
    }

    /**
     * @param rowUri the rowUri to set
     */
    public void setRowUri(String rowUri) {
        this.rowUri = rowUri;
    }

    /**
     * @return the rowHeight
     */
    public Double getRowHeight() {
        return this.rowHeight;
    }

    /**
     * @param rowHeight the rowHeight to set
     */
    public void setRowHeight(Double rowHeight) {
        this.rowHeight = rowHeight;
    }

    /**
     * @return the index
     */
    public Integer getIndex() {
        return this.index;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(Integer index) {
        this.index = index;
    }
}
