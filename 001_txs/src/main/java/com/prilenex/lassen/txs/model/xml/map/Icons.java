package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The stock icons of a topic, as repeated ap:Icon children.
 */
@XStreamAlias("ap:Icons")
public class Icons extends BasicMapData {
    @XStreamImplicit(itemFieldName = "ap:Icon")
    private List<Icon> icons;

    public List<Icon> getIcons() {
        return icons;
    }

    public void setIcons(List<Icon> icons) {
        this.icons = icons;
    }
}
