package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Style defaults for one kind of topic; ap:DefaultText holds the text a new topic of that kind
 * gets.
 */
public class DefaultsGroup extends BasicMapData {

    @XStreamAlias("ap:DefaultText")
    private Text defaultText;

    public DefaultsGroup() {
        super();
    }

    public Text getDefaultText() {
        return defaultText;
    }
}
