/*
 * Binds an ap:TaskResourceMarkers element and gathers its ap:TaskResourceMarker children into one
 * list. XStream's implicit collection places them directly inside the parent with no wrapper. The
 * protected list is also reachable from subclasses and the package, and the accessors pass it
 * through as given.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("ap:TaskResourceMarkers")
public class TaskResourceMarkers extends BaseMapObject {
    @XStreamImplicit(itemFieldName = "ap:TaskResourceMarker")
    protected List<TaskResourceMarker> taskResourceMarker;

    /**
     * @return the taskResourceMarker
     */
    public List<TaskResourceMarker> getTaskResourceMarker() {
        return taskResourceMarker;
    }

    /**
     * @param taskResourceMarker the taskResourceMarker to set
     */
    public void setTaskResourceMarker(final List<TaskResourceMarker> taskResourceMarker) {
        this.taskResourceMarker = taskResourceMarker;
    }

}
