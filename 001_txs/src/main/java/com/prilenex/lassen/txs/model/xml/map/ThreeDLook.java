/*
 * Maps the ap:ThreeDLook element to a type that adds no fields.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:ThreeDLook")
public class ThreeDLook extends BaseMapObject {
}
