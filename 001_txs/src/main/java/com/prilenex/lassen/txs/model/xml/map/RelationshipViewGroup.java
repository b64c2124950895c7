/*
 * Adds no members to ViewGroup; it differs only in being written as the ap:RelationshipViewGroup
 * element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias ("ap:RelationshipViewGroup")
public class RelationshipViewGroup extends ViewGroup {

    public RelationshipViewGroup() {
        super();
    }

}
