/*
 * Pairs ink content, written as an ap:InkData child, with an ap:InkRecognitionResult child that
 * carries a PlainText attribute. Both are optional nested elements, and XStream skips either one
 * when it is null.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class InkGroup extends BaseMapObject {
    @XStreamAlias("ap:InkData") private InkData inkData;
    @XStreamAlias("ap:InkRecognitionResult") private InkRecognitionResult inkRecognitionResult;

    public InkGroup() {

    }

    public InkData getInkData() {
        return inkData;
    }

    public void setInkData(InkData inkData) {
        this.inkData = inkData;
    }

    public InkRecognitionResult getInkRecognitionResult() {
        return inkRecognitionResult;
    }

    public void setInkRecognitionResult(InkRecognitionResult inkRecognitionResult) {
        this.inkRecognitionResult = inkRecognitionResult;
    }
}
