/*
 * Maps the ap:Owner element to a type with no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:Owner")
public class Owner extends BaseMapObject {
}
