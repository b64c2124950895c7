/*
 * Base style node: the sf:ident attribute names the style, and an optional sf:graphic-style-ref
 * child is read as a generic PagesNode. ParagraphStyle extends it, and Media keeps one under
 * sf:style.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Style extends PagesNode {
    @XStreamAlias("sf:ident")
    @XStreamAsAttribute
    private String ident;

    @XStreamAlias("sf:graphic-style-ref")
    private PagesNode graphicStyleRef;

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public PagesNode getGraphicStyleRef() {
        return graphicStyleRef;
    }

    public void setGraphicStyleRef(PagesNode graphicStyleRef) {
        this.graphicStyleRef = graphicStyleRef;
    }
}
