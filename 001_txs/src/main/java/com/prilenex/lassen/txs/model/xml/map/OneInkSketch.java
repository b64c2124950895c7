/*
 * Wraps a single InkSketch carried as the ap:InkSketch child element, which is null until set or
 * read.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class OneInkSketch extends BaseMapObject {
  @XStreamAlias("ap:InkSketch")
  private InkSketch inkSketch;

  public InkSketch getInkSketch() {
    return inkSketch;
  }

  public void setInkSketch(InkSketch inkSketch) {
    this.inkSketch = inkSketch;
  }
}
