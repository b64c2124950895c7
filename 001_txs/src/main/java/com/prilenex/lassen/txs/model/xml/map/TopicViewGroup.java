/*
 * Adds its own ap:DataContainerVisibility child element to ViewGroup and overrides the inherited
 * accessors so they read and write this class's field. Topic.buildTopic creates one with view
 * index 0.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Contains the available variants (views) of a single topic.
 */
@XStreamAlias("ap:TopicViewGroup")
public class TopicViewGroup extends ViewGroup
{

    @XStreamAlias("ap:DataContainerVisibility")
    private DataContainerVisibility dataContainerVisibility;

    @Override
    public DataContainerVisibility getDataContainerVisibility()
    {
        return dataContainerVisibility;
    }

    @Override
    public void setDataContainerVisibility(DataContainerVisibility dataContainerVisibility)
    {
        this.dataContainerVisibility = dataContainerVisibility;
    }
}
