package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Floating topics of the map.
 */
@XStreamAlias("ap:FloatingTopics")
public class FloatingTopics extends Topics {

}
