package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One end of a relationship; the topic it points to is its ap:ObjectReference.
 */
@XStreamAlias("ap:Connection")
public class Connection extends BasicMapData {
}
