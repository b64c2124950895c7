package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A name element; the name itself is the Name attribute of BasicMapData.
 */
@XStreamAlias("ap:Name")
public class Name extends BasicMapData {
}
