/*
 * Binds an ap:TaskResourceMarker element whose only child of its own is ap:Name, read into a
 * general BasicMapData object rather than a dedicated name type.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:TaskResourceMarker")
public class TaskResourceMarker extends BasicMapData {
    @XStreamAlias("ap:Name")
    private BasicMapData nameData;
    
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
}
