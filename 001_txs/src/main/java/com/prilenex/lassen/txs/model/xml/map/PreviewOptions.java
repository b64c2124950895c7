/*
 * Holds one flag, IncludeDocumentPreview, as an attribute. The Boolean is null when the attribute
 * is missing, so unboxing the getter's result then throws.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class PreviewOptions extends BasicMapData {

  @XStreamAlias("IncludeDocumentPreview") @XStreamAsAttribute
  protected Boolean includeDocumentPreview;

  public Boolean getIncludeDocumentPreview() {
    return includeDocumentPreview;
  }

  public void setIncludeDocumentPreview(Boolean includeDocumentPreview) {
    this.includeDocumentPreview = includeDocumentPreview;
  }

}
