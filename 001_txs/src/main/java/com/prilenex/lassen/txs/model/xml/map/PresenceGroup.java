/*
 * Maps the ap:PresenceGroup element to a type declaring no fields.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:PresenceGroup")
public class PresenceGroup extends BaseMapObject {
}
