/*
 * Root of the mapped tree for the sl:document element: XStream fills the stylesheet from
 * sl:stylesheet and the text storage from sf:text-storage, which in turn wraps an sf:text-body
 * holding the content.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sl:document")
public class Document {
    @XStreamAlias("sl:stylesheet")
    private Stylesheet stylesheet;

    @XStreamAlias("sf:text-storage")
    private TextStorage textStorage;

    public Stylesheet getStylesheet() {
        return stylesheet;
    }

    public void setStylesheet(Stylesheet stylesheet) {
        this.stylesheet = stylesheet;
    }

    public TextStorage getTextStorage() {
        return textStorage;
    }

    public void setTextStorage(TextStorage textStorage) {
        this.textStorage = textStorage;
    }

}
