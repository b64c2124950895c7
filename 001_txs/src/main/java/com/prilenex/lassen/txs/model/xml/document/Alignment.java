/*
 * Maps the WordprocessingML paragraph alignment element for XStream; the w:val attribute, such as
 * 'center', is kept as a raw string.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A <w:jc> XML Bean
 */
@XStreamAlias("w:jc")
public class Alignment {

	@XStreamAlias("w:val")
	@XStreamAsAttribute
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
