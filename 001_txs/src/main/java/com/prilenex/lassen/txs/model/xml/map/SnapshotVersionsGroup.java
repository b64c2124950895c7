/*
 * Groups snapshot versions as an implicit XStream list, so each appears as a repeated child
 * element.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class SnapshotVersionsGroup extends BasicMapData {
    
    @XStreamImplicit()
    protected List<SnapshotVersion> snapshotVersion;


}
