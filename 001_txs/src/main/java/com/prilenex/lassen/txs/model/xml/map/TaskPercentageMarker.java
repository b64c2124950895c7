package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Pairs an ap:Name child, kept only as generic BasicMapData, with an ap:TaskPercentage child.
 * Either is null when its element is absent.
 */
@XStreamAlias("ap:TaskPercentageMarker")
public class TaskPercentageMarker extends BasicMapData {
    @XStreamAlias("ap:Name")
    private BasicMapData nameData;

    @XStreamAlias("ap:TaskPercentage")
    private TaskPercentage taskPercentage;
    
    /**
     * @return the nameData
     */
    public BasicMapData getNameData() {
        return nameData;
    }
    
    /**
     * @param nameData the nameData to set
     */
    public void setNameData(final BasicMapData nameData) {
        this.nameData = nameData;
    }

    /**
     * @return the taskPercentage
     */
    public TaskPercentage getTaskPercentage() {
        return taskPercentage;
    }
    
    /**
     * @param taskPercentage the taskPercentage to set
     */
    public void setTaskPercentage(final TaskPercentage taskPercentage) {
        this.taskPercentage = taskPercentage;
    }
}
