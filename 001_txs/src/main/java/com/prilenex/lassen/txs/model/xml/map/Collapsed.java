/*
 * Binds its superclass, unchanged, to the ap:Collapsed element name for XStream.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:Collapsed")
public class Collapsed extends BasicMapData {
}
