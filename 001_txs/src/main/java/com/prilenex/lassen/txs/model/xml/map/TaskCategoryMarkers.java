/*
 * Holds TaskCategoryMarker items in an implicit XStream list and offers no accessors of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class TaskCategoryMarkers extends BasicMapData {
  @XStreamImplicit
  protected List<TaskCategoryMarker> taskCategoryMarker;

}
