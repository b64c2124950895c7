/*
 * Binds the ap:Deleted element for XStream and adds no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:Deleted")
public class Deleted extends BaseMapObject {
}
