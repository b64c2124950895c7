/*
 * Models the ap:BusinessData element for XStream, holding its type, URI and variation URI as
 * string attributes plus a Resizable flag.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:BusinessData")
public class BusinessData extends BasicMapData {
    @XStreamAlias("BusinessDataType")
    @XStreamAsAttribute
    private String businessDataType;
    @XStreamAlias("Uri")
    @XStreamAsAttribute
    private String uri;
    /**
     * A primitive, so it is never null: XStream always writes Resizable, as false when unset, and
     * a missing attribute reads back as false.
     */
    @XStreamAlias("Resizable")
    @XStreamAsAttribute
    private boolean resizable;
    @XStreamAlias("VariationUri")
    @XStreamAsAttribute
    private String variationUri;

    public String getBusinessDataType() {
        return businessDataType;
    }

    public void setBusinessDataType(String businessDataType) {
        this.businessDataType = businessDataType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public String getVariationUri() {
        return variationUri;
    }
}
