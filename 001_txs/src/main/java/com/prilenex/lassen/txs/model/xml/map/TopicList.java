/*
 * Binds a SubTopics element whose Items child holds a list of Topic objects.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("SubTopics")
public class TopicList extends BaseMapObject
{
    @XStreamAlias("Items")
    private List<Topic> items;
    
    
}
