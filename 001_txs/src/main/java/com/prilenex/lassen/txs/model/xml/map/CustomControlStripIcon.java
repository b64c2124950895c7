/*
 * Binds its superclass, unchanged, to the ap:CustomControlStripIcon element name.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:CustomControlStripIcon")
public class CustomControlStripIcon extends BasicMapData {
}
