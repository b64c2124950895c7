/*
 * Maps sf:text-body to a PagesNode whose paragraph elements sit directly under it, with no wrapper
 * element.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Maps sf:text-body, the paragraphs of a text storage.
 */
@XStreamAlias("sf:text-body")
public class TextBody extends PagesNode {
    /**
     * Because no item name is given, XStream matches child elements by the alias of Paragraph; the
     * field stays null when no paragraphs occur.
     */
    @XStreamImplicit
    private List<Paragraph> paragraphs;

    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(List<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }
}
