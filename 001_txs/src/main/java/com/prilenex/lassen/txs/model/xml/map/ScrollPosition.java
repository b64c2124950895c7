/*
 * Maps the ap:ScrollPosition element to a type with no fields.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:ScrollPosition")
public class ScrollPosition extends BaseMapObject {
}
