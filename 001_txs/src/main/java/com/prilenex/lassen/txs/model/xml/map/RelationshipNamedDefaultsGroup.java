/*
 * Pairs a name and an Id for a set of relationship defaults with a DefaultsId held as raw bytes.
 * XStream writes the name and the Id as child elements and DefaultsId as an attribute.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class RelationshipNamedDefaultsGroup extends BasicMapData {

    @XStreamAlias ("ap:DefaultsName")
    protected Name defaultsName;
    @XStreamAlias ("ap:Id")
    protected Id id;
    @XStreamAsAttribute
    @XStreamAlias ("DefaultsId")
    protected byte[] defaultsId;

    public Name getDefaultsName() {
        return defaultsName;
    }

    public void setDefaultsName( Name value ) {
        this.defaultsName = value;
    }

    public Id getId() {
        return id;
    }

    public void setId( Id value ) {
        this.id = value;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object.
     */
    public byte[] getDefaultsId() {
        return defaultsId;
    }

    public void setDefaultsId( byte[] value ) {
        this.defaultsId = value;
    }
}
