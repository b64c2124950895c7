/*
 * Wraps all of a map's relationships in one ap:Relationships element. Because the list is
 * implicit, each item is written as a direct ap:Relationship child.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias ("ap:Relationships")
public class Relationships extends BaseMapObject {

    @XStreamImplicit (itemFieldName = "ap:Relationship")
    private List<Relationship> relationshipList;

    public Relationships() {
        super();
    }

    /**
     * @return the relationshipList
     */
    public List<Relationship> getRelationshipList() {
        return this.relationshipList;
    }

    /**
     * @param relationshipList
     *            the relationshipList to set
     */
    public void setRelationshipList(List<Relationship> relationshipList) {
        this.relationshipList = relationshipList;
    }

    /**
     * @param relationship
     */
    public void addRelationship(Relationship relationship) {

        // The list stays null until the first addRelationship or setRelationshipList call. Until
        // then getRelationshipList returns null rather than an empty list.
        if (null == this.relationshipList)
            this.relationshipList = new ArrayList<Relationship>();

        this.relationshipList.add(relationship);
    }

}
