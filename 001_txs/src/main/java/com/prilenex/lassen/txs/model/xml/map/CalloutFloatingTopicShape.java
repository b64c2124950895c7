/*
 * Binds the ap:CalloutFloatingTopicShape element for XStream and adds no fields of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:CalloutFloatingTopicShape")
public class CalloutFloatingTopicShape extends BaseMapObject {
}
