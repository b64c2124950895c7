/*
 * Maps w:hyperlink for XStream. The r:id attribute holds a relationship id, kept as a string.
 * @XStreamImplicit gathers the runs that sit directly inside the element, with no wrapping list
 * element.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * A <w:hyperlink> XML Bean
 *
 */
@XStreamAlias("w:hyperlink")
public class Hyperlink {

	@XStreamAlias("r:id")
	@XStreamAsAttribute
	private String id;

	@XStreamImplicit
	private List<Run> runs;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Run> getRuns() {
		return runs;
	}

	public void setRuns(List<Run> runs) {
		this.runs = runs;
	}

}
