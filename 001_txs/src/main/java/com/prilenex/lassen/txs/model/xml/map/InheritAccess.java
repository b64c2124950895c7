/*
 * Describes one inherited-access entry as three optional attributes: an id held as raw bytes, a
 * numeric InheritSId and a HasAccess flag. InheritAccessGroup holds a list of these entries.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class InheritAccess extends BasicMapData {
    /**
     * The array and the wrapper fields all start as null, and XStream skips null fields, so each
     * attribute appears only once it is set.
     */
    @XStreamAlias("InheritId") @XStreamAsAttribute
    protected byte[] inheritId;
    @XStreamAlias("InheritSId") @XStreamAsAttribute
    protected Long inheritSId;
    @XStreamAlias("HasAccess") @XStreamAsAttribute
    protected Boolean hasAccess;

    public byte[] getInheritId() {
        return inheritId;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show up here.
     */
    public void setInheritId(byte[] inheritId) {
        this.inheritId = inheritId;
    }

    public Long getInheritSId() {
        return inheritSId;
    }

    public void setInheritSId(Long inheritSId) {
        this.inheritSId = inheritSId;
    }

    public Boolean getHasAccess() {
        return hasAccess;
    }

    public void setHasAccess(Boolean hasAccess) {
        this.hasAccess = hasAccess;
    }
}
