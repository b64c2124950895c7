/*
 * Holds one PlainText string, which XStream writes as an attribute of this element rather than as
 * a child. A null value is left out.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class InkRecognitionResult extends BasicMapData {
    @XStreamAlias("PlainText") @XStreamAsAttribute private String plainText;

    public String getPlainText() {
        return plainText;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }
}
