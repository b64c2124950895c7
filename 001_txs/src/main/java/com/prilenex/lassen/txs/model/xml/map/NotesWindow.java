/*
 * Carries only whether the notes window is shown, as the Visible attribute, and is null when that
 * attribute is absent.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class NotesWindow extends BaseMapObject {
  @XStreamAlias("Visible") @XStreamAsAttribute
  private Boolean visible;

  public Boolean getVisible() {
    return visible;
  }

  public void setVisible(Boolean visible) {
    this.visible = visible;
  }

}
