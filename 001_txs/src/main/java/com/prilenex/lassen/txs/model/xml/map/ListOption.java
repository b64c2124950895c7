/*
 * Maps the ap:ListOption element to a type with no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:ListOption")
public class ListOption extends BaseMapObject {
}
