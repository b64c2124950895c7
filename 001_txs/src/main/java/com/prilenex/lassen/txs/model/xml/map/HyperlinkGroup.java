package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Hyperlink group as a list of hyperlinks.
 */
@XStreamAlias("ap:HyperlinkGroup")
public class HyperlinkGroup {

	/**
	 * Implicit list with no setter, so only XStream fills it. It is null when there are no
	 * ap:IndexedHyperlink children.
	 */
	@XStreamImplicit(itemFieldName = "ap:IndexedHyperlink")
	private List<IndexedHyperlink> hyperLinks;

	/**
	 * @return the hyperLinks
	 */
	public List<IndexedHyperlink> getHyperLinks() {
		return hyperLinks;
	}
	
}
