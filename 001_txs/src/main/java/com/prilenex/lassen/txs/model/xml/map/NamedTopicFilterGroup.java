/*
 * Maps one named topic filter group to and from XML through XStream annotations. The class alias
 * sets the element name to ap:NamedTopicFilterGroup. Each annotated object field becomes a child
 * element, and uniqueIndex becomes an attribute. The marker, task and review criteria groups, the
 * match criteria, the group name and the id are held side by side with no link between them. The
 * accessors only read and replace references, so each field stays null until it is set or read
 * from XML.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:NamedTopicFilterGroup")
public class NamedTopicFilterGroup extends BasicMapData {

  @XStreamAlias("ap:MarkerCriteriaGroup")
  protected MarkerCriteriaGroup markerCriteriaGroup;

  @XStreamAlias("ap:TaskCriteriaGroup")
  protected TaskCriteriaGroup taskCriteriaGroup;

  @XStreamAlias("ap:ReviewCriteriaGroup")
  protected ReviewCriteriaGroup reviewCriteriaGroup;

  @XStreamAlias("ap:MatchCriteria")
  protected MatchCriteria matchCriteria;

  /**
   * Typed as plain BasicMapData rather than a dedicated class, so ap:GroupName is read and written
   * with that type's mapping.
   */
  @XStreamAlias("ap:GroupName")
  private BasicMapData groupName;

  @XStreamAlias("ap:Id")
  protected Id id;

  /**
   * Written as the UniqueIndex attribute, not as a child element, and kept as a raw string with no
   * format check.
   */
  @XStreamAlias("UniqueIndex") @XStreamAsAttribute
  private String uniqueIndex;

  public MarkerCriteriaGroup getMarkerCriteriaGroup() {
    return markerCriteriaGroup;
  }

  public void setMarkerCriteriaGroup(MarkerCriteriaGroup markerCriteriaGroup) {
    this.markerCriteriaGroup = markerCriteriaGroup;
  }

  public TaskCriteriaGroup getTaskCriteriaGroup() {
    return taskCriteriaGroup;
  }

  public void setTaskCriteriaGroup(TaskCriteriaGroup taskCriteriaGroup) {
    this.taskCriteriaGroup = taskCriteriaGroup;
  }

  public ReviewCriteriaGroup getReviewCriteriaGroup() {
    return reviewCriteriaGroup;
  }

  public void setReviewCriteriaGroup(ReviewCriteriaGroup reviewCriteriaGroup) {
    this.reviewCriteriaGroup = reviewCriteriaGroup;
  }

  public MatchCriteria getMatchCriteria() {
    return matchCriteria;
  }

  public void setMatchCriteria(MatchCriteria matchCriteria) {
    this.matchCriteria = matchCriteria;
  }

  public String getUniqueIndex() {
    return uniqueIndex;
  }

  public void setUniqueIndex(String uniqueIndex) {
    this.uniqueIndex = uniqueIndex;
  }

  public BasicMapData getGroupName() {
    return groupName;
  }

  public void setGroupName(BasicMapData groupName) {
    this.groupName = groupName;
  }

  public Id getId() {
    return id;
  }

  public void setId(Id id) {
    this.id = id;
  }
}
