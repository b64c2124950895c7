/*
 * Groups ap:TaskPercentageMarker children into one list through an XStream implicit collection, so
 * no wrapper element surrounds them. The list field has package access, and the accessors hand out
 * and store that same list object.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class TaskPercentageMarkers extends BaseMapObject {
    @XStreamImplicit(itemFieldName = "ap:TaskPercentageMarker")
    List<TaskPercentageMarker> taskPercentageMarkers;
    
    /**
     * @return the taskPercentageMarkers
     */
    public List<TaskPercentageMarker> getTaskPercentageMarkers() {
        return taskPercentageMarkers;
    }
    
    /**
     * @param taskPercentageMarkers the taskPercentageMarkers to set
     */
    public void setTaskPercentageMarkers(final List<TaskPercentageMarker> taskPercentageMarkers) {
        this.taskPercentageMarkers = taskPercentageMarkers;
    }
}
