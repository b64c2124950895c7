/*
 * Binds the ap:CustomPropertyGroup element for XStream and adds no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:CustomPropertyGroup")
public class CustomPropertyGroup extends BaseMapObject {
}
