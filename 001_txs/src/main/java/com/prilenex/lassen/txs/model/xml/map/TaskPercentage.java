package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Primitive int attribute: always written, and read as 0 when absent. The element name comes from
 * the field that holds this object.
 */
public class TaskPercentage extends BasicMapData {

    @XStreamAlias("TaskPercentage")
    @XStreamAsAttribute
    private int taskPercentage;

    /**
     * Gets the value of the taskPercentage property.
     */
    public int getTaskPercentage() {
        return taskPercentage;
    }

    /**
     * Sets the value of the taskPercentage property.
     */
    public void setTaskPercentage(final int value) {
        this.taskPercentage = value;
    }

}
