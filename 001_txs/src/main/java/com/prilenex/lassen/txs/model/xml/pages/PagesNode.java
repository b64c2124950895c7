package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Base of the sf: nodes: the id and the sf:style attribute that most of them carry.
 */
public class PagesNode {
    @XStreamAlias("sfa:ID")
    @XStreamAsAttribute
    private String id;

    @XStreamAlias("sf:style")
    @XStreamAsAttribute
    private String style;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
