package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Base of the task markers: a marker is known by its ap:Name.
 */
public class Marker extends BasicMapData {
    @XStreamAlias("ap:Name")
    private BasicMapData nameData;
}
