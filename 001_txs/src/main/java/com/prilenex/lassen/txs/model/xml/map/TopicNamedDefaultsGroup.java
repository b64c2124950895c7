/*
 * Maps ap:TopicNamedDefaultsGroup and inherits all its content unchanged from DefaultsGroup.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:TopicNamedDefaultsGroup")
public class TopicNamedDefaultsGroup extends DefaultsGroup
{

}
