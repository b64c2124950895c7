/*
 * Points at another object through the OIdRef attribute of the ap:ObjectReference element, and the
 * string is stored exactly as given.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:ObjectReference")
public class ObjectReference extends BaseMapObject {

  @XStreamAlias("OIdRef") @XStreamAsAttribute
  private String oidRef;

  public String getOidRef() {
    return oidRef;
  }

  public void setOidRef(String oidRef) {
    this.oidRef = oidRef;
  }
}
