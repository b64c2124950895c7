/*
 * Maps an ap:TextLabel element. Its one field, the label name, is written as the TextLabelName
 * attribute rather than as a child element, and is reached through a plain getter and setter.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:TextLabel")
public class TextLabel extends BaseMapObject {

    //    <ap:TextLabel TextLabelName="Board Room">
    //        <ID Value="e1f86db6-36f5-4e78-8f48-167bc2314da5"/>
    //    </ap:TextLabel>

    @XStreamAlias("TextLabelName")
    @XStreamAsAttribute
    private String textLabelName;

    public String getTextLabelName() {
        return textLabelName;
    }

    public void setTextLabelName(String textLabelName) {
        this.textLabelName = textLabelName;
    }

}
