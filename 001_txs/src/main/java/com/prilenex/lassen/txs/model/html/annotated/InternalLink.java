package com.prilenex.lassen.txs.model.html.annotated;

/**
 * Link within the destination document.
 * 
 * 
 */
public class InternalLink extends Link {

  /* (non-Javadoc)
   * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTemplateLayout()
   */
  @Override
  public String getTemplateLayout() {
    return "internal_link.xml";
  }

  /*
   * (non-Javadoc)
   * @see
   * com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTemplateReferenceLayout
   * ()
   */
  @Override
  public String getTemplateReferenceLayout() {
    // Null means no reference template; only internal_link.xml is used for this element.
    return null;
  }

}
