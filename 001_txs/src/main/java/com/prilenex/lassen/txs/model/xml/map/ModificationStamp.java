/*
 * Maps ap:ModificationStamp to a BasicMapData type that adds no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:ModificationStamp")
public class ModificationStamp extends BasicMapData {
}
