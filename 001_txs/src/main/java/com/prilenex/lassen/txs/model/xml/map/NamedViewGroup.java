/*
 * Holds a group of named views plus an optional default view for XStream mapping, and has no class
 * alias of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class NamedViewGroup extends BaseMapObject {

  /**
   * Implicit list: each entry appears directly as a repeated ap:NamedView child with no wrapping
   * element, and the list is null until set or read.
   */
  @XStreamImplicit(itemFieldName = "ap:NamedView")
  private List<NamedView> views;

  @XStreamAlias("ap:DefaultNamedView")
  protected DefaultNamedView defaultNamedView;

  public List<NamedView> getViews() {
    return views;
  }

  public void setViews(List<NamedView> views) {
    this.views = views;
  }

  public DefaultNamedView getDefaultNamedView() {
    return defaultNamedView;
  }

  public void setDefaultNamedView(DefaultNamedView defaultNamedView) {
    this.defaultNamedView = defaultNamedView;
  }
}
