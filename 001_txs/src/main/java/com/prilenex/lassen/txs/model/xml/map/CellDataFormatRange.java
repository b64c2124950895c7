/*
 * Maps the ap:CellDataFormatRange element, adding a Format string and a WrappedText flag as
 * attributes to the range its superclass maps.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:CellDataFormatRange")
public class CellDataFormatRange extends BaseCellRange {
    @XStreamAlias("Format")
    @XStreamAsAttribute
    private String format;

    /**
     * Boxed, so leaving it null omits WrappedText from the output instead of writing false.
     */
    @XStreamAlias("WrappedText")
    @XStreamAsAttribute
    private Boolean wrappedText;

    public Boolean getWrappedText() {
        return wrappedText;
    }

    public void setWrappedText(Boolean wrappedText) {
        this.wrappedText = wrappedText;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
