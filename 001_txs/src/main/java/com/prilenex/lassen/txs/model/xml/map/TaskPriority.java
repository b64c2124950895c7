/*
 * Holds a task priority as the raw TaskPriority attribute string. Unlike Task.getPriorityIconName,
 * nothing here strips the urn:prilenex: prefix or checks the value.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class TaskPriority extends BasicMapData {

    @XStreamAlias("TaskPriority")
    @XStreamAsAttribute
    private String taskPriority;

    /**
     * @return the taskPriority
     */
    public String getTaskPriority() {
        return taskPriority;
    }

    /**
     * @param taskPriority the taskPriority to set
     */
    public void setTaskPriority(final String taskPriority) {
        this.taskPriority = taskPriority;
    }
}
