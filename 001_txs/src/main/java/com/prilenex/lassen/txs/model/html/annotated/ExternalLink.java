package com.prilenex.lassen.txs.model.html.annotated;

/**
 * Link to an external resource.
 * 
 */
public class ExternalLink extends Link {

	/* (non-Javadoc)
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTemplateLayout()
	 */
	@Override
	public String getTemplateLayout() {
		return "external_link.xml";
	}

	/* (non-Javadoc)
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTemplateReferenceLayout()
	 */
	@Override
	public String getTemplateReferenceLayout() {
		// Null means this link has no reference template; only external_link.xml applies.
		return null;
	}
	
}
