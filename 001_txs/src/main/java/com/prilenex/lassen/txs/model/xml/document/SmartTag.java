/*
 * Maps w:smartTag for XStream. The w:element attribute is kept as a string. @XStreamImplicit
 * collects the runs nested directly in the tag, with no list element between them and the tag.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * A <w:smartTag> XML Bean
 *
 */
@XStreamAlias("w:smartTag")
public class SmartTag {

	@XStreamAlias("w:element")
	@XStreamAsAttribute
	private String element;

	@XStreamImplicit
	private List<Run> runs;

	public String getElement() {
		return element;
	}

	public void setElement(String element) {
		this.element = element;
	}

	public List<Run> getRuns() {
		return runs;
	}

	public void setRuns(List<Run> runs) {
		this.runs = runs;
	}

}
