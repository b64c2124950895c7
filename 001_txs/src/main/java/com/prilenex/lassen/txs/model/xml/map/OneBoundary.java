/*
 * Wraps a single Boundary carried as the ap:Boundary child element, which is null until set or
 * read.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class OneBoundary extends BasicMapData {
  @XStreamAlias("ap:Boundary")
  private Boundary boundary;

  public Boundary getBoundary() {
    return boundary;
  }

  public void setBoundary(Boundary boundary) {
    this.boundary = boundary;
  }
}
