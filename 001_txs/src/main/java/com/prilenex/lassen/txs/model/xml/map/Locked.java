/*
 * Maps the ap:Locked element to a type that declares no fields.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:Locked")
public class Locked extends BaseMapObject {
}
