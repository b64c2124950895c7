/*
 * Maps the ap:CellTextAlignmentRange element, adding a TextAlignment attribute, kept as a free
 * string with no check on its value, to the superclass's range.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:CellTextAlignmentRange")
public class CellTextAlignmentRange extends BaseCellRange {
    @XStreamAlias("TextAlignment")
    @XStreamAsAttribute
    private String textAlignment;

    public String getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

}
