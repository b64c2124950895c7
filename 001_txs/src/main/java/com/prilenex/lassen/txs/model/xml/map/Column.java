/*
 * Maps the ap:Column element, adding a ColumnWidth attribute; being a boxed Double, it is left out
 * of the XML while null.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:Column")
public class Column extends BaseTableObject {
    @XStreamAlias("ColumnWidth")
    @XStreamAsAttribute
    private Double columnWidth;

    public Double getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(Double columnWidth) {
        this.columnWidth = columnWidth;
    }
}
