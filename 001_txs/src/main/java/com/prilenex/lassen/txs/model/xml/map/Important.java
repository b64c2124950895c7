/*
 * Carries one optional IsImportant flag, which is written as an attribute.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Important extends BasicMapData {
    @XStreamAlias("IsImportant") @XStreamAsAttribute
    protected Boolean isImportant;

    public Important() {

    }

    public Boolean isIsImportant() {
        return isImportant;
    }

    /**
     * Reads the same field as isIsImportant, so the is- and get- accessor forms return the same
     * value, including null.
     */
    public Boolean getIsImportant() {
        return isIsImportant();
    }

    public void setIsImportant(Boolean isImportant) {
        this.isImportant = isImportant;
    }
}
