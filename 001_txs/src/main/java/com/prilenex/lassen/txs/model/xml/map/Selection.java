/*
 * Holds a selection as a list of ObjectReference entries. Because the list is implicit, each entry
 * is written as a direct ap:ObjectReference child.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class Selection extends BaseMapObject {

    @XStreamImplicit(itemFieldName = "ap:ObjectReference")
    protected List<ObjectReference> objectReference;

    public Selection() {
        super();
    }

    /**
     * @return the objectReference
     */
    public List<ObjectReference> getObjectReference() {
        // Returns the held list itself, not a copy. It is null until setObjectReference is called.
        return this.objectReference;
    }

    /**
     * @param objectReference the objectReference to set
     */
    public void setObjectReference(List<ObjectReference> objectReference) {
        this.objectReference = objectReference;
    }

}
