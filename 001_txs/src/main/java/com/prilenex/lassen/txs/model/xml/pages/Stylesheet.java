/*
 * Maps sl:stylesheet to a PagesNode whose sf:styles child element is read into a Styles object.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Maps sl:stylesheet, which holds the sf:styles list.
 */
@XStreamAlias("sl:stylesheet")
public class Stylesheet extends PagesNode {
    @XStreamAlias("sf:styles")
    private Styles styles;

    public Styles getStyles() {
        return styles;
    }

    public void setStyles(Styles styles) {
        this.styles = styles;
    }
}
