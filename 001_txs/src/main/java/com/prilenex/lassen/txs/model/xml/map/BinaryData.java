package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Data stored in the map package; cor:Uri names the entry, e.g. mmarch://bin/x.bin.
 */
public class BinaryData extends BasicMapData {
    @XStreamAlias("cor:Uri")
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
