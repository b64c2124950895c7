/*
 * Holds a DecimalPlaces attribute as an Integer, which is null when absent, and any value,
 * including a negative one, is accepted without a range check.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class PercentageFormat extends BaseMapObject {

  @XStreamAlias("DecimalPlaces") @XStreamAsAttribute
  private Integer decimalPlaces;

  public Integer getDecimalPlaces() {
    return decimalPlaces;
  }

  public void setDecimalPlaces(Integer decimalPlaces) {
    this.decimalPlaces = decimalPlaces;
  }
}
