/*
 * Maps sf:styles to a flat list of ParagraphStyle entries. Because the list is implicit, each
 * sf:paragraphstyle child is read straight into it without a wrapper element. The field has no
 * initializer, so it stays null unless something sets it.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("sf:styles")
public class Styles {
    @XStreamImplicit
    private List<ParagraphStyle> paragraphStyles;

    public List<ParagraphStyle> getParagraphStyles() {
        return paragraphStyles;
    }

    public void setParagraphStyles(List<ParagraphStyle> paragraphStyles) {
        this.paragraphStyles = paragraphStyles;
    }
}
