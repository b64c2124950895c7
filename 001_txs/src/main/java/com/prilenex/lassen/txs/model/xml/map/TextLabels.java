/*
 * Groups ap:TextLabel elements in a list that is mapped implicitly, so each label appears as a
 * direct child. The list is null until set, and the getter returns it uncopied.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class TextLabels extends BasicMapData {

    //<ap:TextLabels><ap:TextLabel TextLabelName="Board Room"><ID Value="e1f86db6-36f5-4e78-8f48-167bc2314da5"/></ap:TextLabel></ap:TextLabels>

    @XStreamImplicit(itemFieldName = "ap:TextLabel")
    private List<TextLabel> textLabels;

    public List<TextLabel> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(List<TextLabel> textLabels) {
        this.textLabels = textLabels;
    }

}
