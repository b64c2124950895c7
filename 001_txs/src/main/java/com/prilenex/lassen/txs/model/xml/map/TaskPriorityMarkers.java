/*
 * Collects ap:TaskPriorityMarker children into one list through an XStream implicit collection, so
 * they appear directly inside the parent element. The field has package access, and the accessors
 * return and store the list object as given.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class TaskPriorityMarkers extends BaseMapObject {
    @XStreamImplicit(itemFieldName = "ap:TaskPriorityMarker")
    List<TaskPriorityMarker> taskPriorityMarkers;
    /**
     * @return the taskPriorityMarkers
     */
    public List<TaskPriorityMarker> getTaskPriorityMarkers() {
        return taskPriorityMarkers;
    }

    /**
     * @param taskPriorityMarkers the taskPriorityMarkers to set
     */
    public void setTaskPriorityMarkers(final List<TaskPriorityMarker> taskPriorityMarkers) {
        this.taskPriorityMarkers = taskPriorityMarkers;
    }
}
