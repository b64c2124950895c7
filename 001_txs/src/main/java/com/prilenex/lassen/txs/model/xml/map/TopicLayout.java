/*
 * Maps the ap:TopicLayout element and adds nothing to the inherited BasicMapData.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:TopicLayout")
public class TopicLayout extends BasicMapData
{

}
