/*
 * Records whether an object is loaded and a relationship count, both as optional attributes of one
 * element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class LoadingState extends BaseMapObject {
    /**
     * The field name differs from its XML name, IsLoaded. The alias fixes the attribute name, so
     * renaming the field leaves the XML unchanged.
     */
    @XStreamAlias("IsLoaded") @XStreamAsAttribute private Boolean loaded;
    @XStreamAlias("RelationshipCount") @XStreamAsAttribute private Integer relationshipCount;

    public LoadingState() {

    }

    public Boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(Boolean loaded) {
        this.loaded = loaded;
    }

    public Integer getRelationshipCount() {
        return relationshipCount;
    }

    public void setRelationshipCount(Integer relationshipCount) {
        this.relationshipCount = relationshipCount;
    }
}
