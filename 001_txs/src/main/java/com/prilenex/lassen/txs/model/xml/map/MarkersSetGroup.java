/*
 * Holds a map's marker definitions as an XStream-bound bean for the ap:MarkersSetGroup element:
 * each aliased field is read from and written to the child element named in its alias, and
 * markersSets is skipped. The class only stores values and has no logic of its own. MindMap reads
 * textLabelMarkersSets to link text-label markers to their set names, and taskPriorityMarkers to
 * link priority values to marker names. No setter checks its argument, and XStream does not write
 * null fields, so setting null leaves that element out of the written XML.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

@XStreamAlias("ap:MarkersSetGroup")
public class MarkersSetGroup extends BaseMapObject
{
  /**
   * Left out of XML reading and writing by XStreamOmitField, so it holds only what callers set in
   * memory. After a document is read it stays null even when ap:IconMarkersSets is present,
   * because that element fills iconMarkersSets.
   */
  @XStreamOmitField
  private IconMarkersSets markersSets;
  /**
   * Typed as Name, like the task category and resource name fields, while the fill color, text
   * color, task percentage and task priority name fields use BasicMapData. The declared type
   * decides which class XStream builds from the element.
   */
  @XStreamAlias("ap:IconMarkersName")
  protected Name iconMarkersName;
  @XStreamAlias("ap:IconMarkers")
  private IconMarkers iconMarkers;
  @XStreamAlias("ap:FillColorMarkersName")
  private BasicMapData fillColorMarkersName;
  @XStreamAlias("ap:FillColorMarkers")
  protected FillColorMarkers fillColorMarkers;
  @XStreamAlias("ap:TextColorMarkersName")
  private BasicMapData textColorMarkersName;
  @XStreamAlias("ap:TextColorMarkers")
  protected TextColorMarkers textColorMarkers;
  @XStreamAlias("ap:TaskPercentageMarkersName")
  private BasicMapData taskPercentageMarkersName;
  @XStreamAlias("ap:TaskPercentageMarkers")
  private TaskPercentageMarkers taskPercentageMarkers;
  @XStreamAlias("ap:TaskPriorityMarkers")
  private TaskPriorityMarkers taskPriorityMarkers;
  @XStreamAlias("ap:TaskPriorityMarkersName")
  private BasicMapData taskPriorityMarkersName;
  @XStreamAlias("ap:TextLabelMarkersSets")
  private TextLabelMarkersSets textLabelMarkersSets;
  @XStreamAlias("ap:IconMarkersSets")
  protected IconMarkersSets iconMarkersSets;
  @XStreamAlias("ap:TaskCategoryMarkersName")
  protected Name taskCategoryMarkersName;
  @XStreamAlias("ap:TaskCategoryMarkers")
  protected TaskCategoryMarkers taskCategoryMarkers;
  @XStreamAlias("ap:TaskResourceMarkersName")
  protected Name taskResourceMarkersName;
  @XStreamAlias("ap:TaskResourceMarkers")
  protected TaskResourceMarkers taskResourceMarkers;
  
  
  /**
   * The two IconMarkersSets properties have separate fields and accessors. Setting one leaves the
   * other unchanged. Only iconMarkersSets is read from and written to ap:IconMarkersSets.
   */
  public IconMarkersSets getMarkersSets()
  {
    return this.markersSets;
  }

  public void setMarkersSets(IconMarkersSets markersSets) {
    this.markersSets = markersSets;
  }

  public IconMarkers getIconMarkers() {
    return this.iconMarkers;
  }

  public void setIconMarkers(IconMarkers iconMarkers) {
    this.iconMarkers = iconMarkers;
  }

  public BasicMapData getFillColorMarkersName() {
    return this.fillColorMarkersName;
  }

  public void setFillColorMarkersName(BasicMapData fillColorMarkersName) {
    this.fillColorMarkersName = fillColorMarkersName;
  }

  public BasicMapData getTextColorMarkersName() {
    return this.textColorMarkersName;
  }

  public void setTextColorMarkersName(BasicMapData textColorMarkersName) {
    this.textColorMarkersName = textColorMarkersName;
  }

  public BasicMapData getTaskPercentageMarkersName() {
    return this.taskPercentageMarkersName;
  }

  public void setTaskPercentageMarkersName(BasicMapData taskPercentageMarkersName) {
    this.taskPercentageMarkersName = taskPercentageMarkersName;
  }

  /**
   * Read by MindMap.getTaskPriorityMarkersMap, which maps each marker's priority value to its
   * name; a null here gives an empty map there.
   */
  public TaskPriorityMarkers getTaskPriorityMarkers() {
    return this.taskPriorityMarkers;
  }

  public void setTaskPriorityMarkers(TaskPriorityMarkers taskPriorityMarkers) {
    this.taskPriorityMarkers = taskPriorityMarkers;
  }

  public TaskPercentageMarkers getTaskPercentageMarkers() {
    return this.taskPercentageMarkers;
  }

  public void setTaskPercentageMarkers(TaskPercentageMarkers taskPercentageMarkers) {
    this.taskPercentageMarkers = taskPercentageMarkers;
  }

  public BasicMapData getTaskPriorityMarkersName() {
    return this.taskPriorityMarkersName;
  }

  public void setTaskPriorityMarkersName(BasicMapData taskPriorityMarkersName) {
    this.taskPriorityMarkersName = taskPriorityMarkersName;
  }

  /**
   * Read by MindMap.getMarkersMap, which maps each text label marker name to the name of its set;
   * a null here yields an empty map.
   */
  public TextLabelMarkersSets getTextLabelMarkersSets() {
    return this.textLabelMarkersSets;
  }

  public void setTextLabelMarkersSets(TextLabelMarkersSets textLabelMarkersSets) {
    this.textLabelMarkersSets = textLabelMarkersSets;
  }

  public IconMarkersSets getIconMarkersSets() {
    return this.iconMarkersSets;
  }

  public void setIconMarkersSets(IconMarkersSets iconMarkersSets) {
    this.iconMarkersSets = iconMarkersSets;
  }

  public Name getIconMarkersName()
  {
    return this.iconMarkersName;
  }

  public void setIconMarkersName(Name iconMarkersName)
  {
    this.iconMarkersName = iconMarkersName;
  }

  public FillColorMarkers getFillColorMarkers()
  {
    return this.fillColorMarkers;
  }

  public void setFillColorMarkers(FillColorMarkers fillColorMarkers)
  {
    this.fillColorMarkers = fillColorMarkers;
  }

  public TextColorMarkers getTextColorMarkers()
  {
    return this.textColorMarkers;
  }

  public void setTextColorMarkers(TextColorMarkers textColorMarkers)
  {
    this.textColorMarkers = textColorMarkers;
  }

  public Name getTaskCategoryMarkersName()
  {
    return this.taskCategoryMarkersName;
  }

  public void setTaskCategoryMarkersName(Name taskCategoryMarkersName)
  {
    this.taskCategoryMarkersName = taskCategoryMarkersName;
  }

  public TaskCategoryMarkers getTaskCategoryMarkers()
  {
    return this.taskCategoryMarkers;
  }

  public void setTaskCategoryMarkers(TaskCategoryMarkers taskCategoryMarkers)
  {
    this.taskCategoryMarkers = taskCategoryMarkers;
  }

  public Name getTaskResourceMarkersName()
  {
    return this.taskResourceMarkersName;
  }

  public void setTaskResourceMarkersName(Name taskResourceMarkersName)
  {
    this.taskResourceMarkersName = taskResourceMarkersName;
  }

  public TaskResourceMarkers getTaskResourceMarkers()
  {
    return this.taskResourceMarkers;
  }

  public void setTaskResourceMarkers(TaskResourceMarkers taskResourceMarkers)
  {
    this.taskResourceMarkers = taskResourceMarkers;
  }
}
