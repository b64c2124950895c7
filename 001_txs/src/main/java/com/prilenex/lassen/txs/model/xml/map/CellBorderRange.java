/*
 * Maps the ap:CellBorderRange element, adding a CellGridBorder attribute to the range its
 * superclass maps.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:CellBorderRange")
public class CellBorderRange extends BaseCellRange {
    /**
     * A boxed Boolean, so it can be absent: null is not written, unlike a primitive flag that
     * would always appear.
     */
    @XStreamAlias("CellGridBorder")
    @XStreamAsAttribute
    private Boolean cellGridBorder;

    public Boolean getCellGridBorder() {
        return cellGridBorder;
    }

    public void setCellGridBorder(Boolean cellGridBorder) {
        this.cellGridBorder = cellGridBorder;
    }
}
