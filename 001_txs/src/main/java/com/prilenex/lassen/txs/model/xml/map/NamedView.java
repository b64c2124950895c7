/*
 * Maps ap:NamedView to a BasicMapData type that declares no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:NamedView")
public class NamedView extends BasicMapData {
}
