/*
 * Reads sf:merge-field-ref through TextNodeConverter as a TextNode, keeping the element's text
 * content together with the sfa:ID and sf:style inherited from PagesNode.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.prilenex.lassen.txs.model.converters.xstream.TextNodeConverter;
import com.prilenex.lassen.txs.model.xml.TextNode;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

/**
 * Maps sf:merge-field-ref; its text is the field's current value.
 */
@XStreamAlias("sf:merge-field-ref")
@XStreamConverter(TextNodeConverter.class)
public class MergeFieldRef extends PagesNode implements TextNode {
    /**
     * The element's text content, stored as a string exactly as given.
     */
    private String value;

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String text) {
        this.value = text;
    }
}
