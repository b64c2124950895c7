/*
 * Maps a:graphicFrameLocks and keeps its single noChangeAspect attribute as an unparsed string.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A <a:graphicFrameLocks> XML Bean
 *
 */
@XStreamAlias("a:graphicFrameLocks")
public class FrameLocks {

	/**
	 * Serialized as an attribute named noChangeAspect, with no namespace prefix.
	 */
	@XStreamAlias("noChangeAspect")
	@XStreamAsAttribute
	private String noChangeAspect;

	public String getNoChangeAspect() {
		return noChangeAspect;
	}

	public void setNoChangeAspect(String noChangeAspect) {
		this.noChangeAspect = noChangeAspect;
	}

}
