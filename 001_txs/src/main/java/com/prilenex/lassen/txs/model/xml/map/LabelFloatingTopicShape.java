/*
 * Maps the ap:LabelFloatingTopicShape element to a type that adds no fields.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:LabelFloatingTopicShape")
public class LabelFloatingTopicShape extends BaseMapObject {
}
