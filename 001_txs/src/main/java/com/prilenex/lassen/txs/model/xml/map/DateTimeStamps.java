/*
 * Binds the ap:DateTimeStamps element for XStream and adds no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:DateTimeStamps")
public class DateTimeStamps extends BaseMapObject {
}
