/*
 * Maps sf:text-storage, the container that Document holds, to its single sf:text-body child,
 * exposed through a getter and setter.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:text-storage")
public class TextStorage extends PagesNode {
    @XStreamAlias("sf:text-body")
    private TextBody textBody;

    public TextBody getTextBody() {
        return textBody;
    }

    public void setTextBody(TextBody textBody) {
        this.textBody = textBody;
    }
}
