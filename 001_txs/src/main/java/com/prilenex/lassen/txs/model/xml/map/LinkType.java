/*
 * Describes a link by two string attributes, Extension and DocumentLinkType, and no rule here
 * binds one to the other. Either can be null, and a null one is not written.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class LinkType extends BaseMapObject {
    @XStreamAlias("Extension") @XStreamAsAttribute private String extension;
    @XStreamAlias("DocumentLinkType") @XStreamAsAttribute private String documentLinkType;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getDocumentLinkType() {
        return documentLinkType;
    }

    public void setDocumentLinkType(String documentLinkType) {
        this.documentLinkType = documentLinkType;
    }
}
