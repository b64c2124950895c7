package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Pairs an ap:Name child, kept only as generic BasicMapData, with an ap:TaskPriority child. Either
 * is null when its element is absent.
 */
@XStreamAlias("ap:TaskPriorityMarker")
public class TaskPriorityMarker extends BasicMapData {
    @XStreamAlias("ap:Name")
    private BasicMapData nameData;

    @XStreamAlias("ap:TaskPriority")
    private TaskPriority taskPriority;
    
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
     * @return the taskPriority
     */
    public TaskPriority getTaskPriority() {
        return taskPriority;
    }
    
    /**
     * @param taskPriority the taskPriority to set
     */
    public void setTaskPriority(final TaskPriority taskPriority) {
        this.taskPriority = taskPriority;
    }


}
