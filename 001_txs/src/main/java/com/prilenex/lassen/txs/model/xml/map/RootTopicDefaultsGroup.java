/*
 * Adds no members to DefaultsGroup; it only binds the class to the ap:RootSubTopicDefaultsGroup
 * element name.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias ("ap:RootSubTopicDefaultsGroup")
public class RootTopicDefaultsGroup extends DefaultsGroup {

    public RootTopicDefaultsGroup() {
        super();
    }

}
