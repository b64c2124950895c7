/*
 * Maps the ap:Cell element, adding one nested ap:CellValue child element that XStream leaves out
 * while the value is null.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:Cell")
public class Cell extends BaseTableObject {
    @XStreamAlias("ap:CellValue")
    private CellValue cellValue;

    public CellValue getCellValue() {
        return cellValue;
    }

    public void setCellValue(CellValue cellValue) {
        this.cellValue = cellValue;
    }

}
