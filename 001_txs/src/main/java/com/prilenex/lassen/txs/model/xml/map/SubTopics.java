/*
 * Reuses Topics unchanged, giving it the element name ap:SubTopics.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:SubTopics")
public class SubTopics extends Topics {

}
