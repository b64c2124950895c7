/*
 * Reads a FreeMind arrow link for XStream. The DESTINATION, STARTARROW and ENDARROW attributes
 * become raw strings. There are only getters, so values come from parsing alone.
 */
package com.prilenex.lassen.txs.model.xml.freemind;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class ArrowLink{

	@XStreamAlias(value = "DESTINATION")
	@XStreamAsAttribute
	private String destination;

	@XStreamAlias(value = "STARTARROW")
	@XStreamAsAttribute
	private String startArrow;

	@XStreamAlias(value = "ENDARROW")
	@XStreamAsAttribute
	private String endArrow;

	public String getDestination(){
		return destination;
	}

	public String getStartArrow(){
		return startArrow;
	}

	public String getEndArrow(){
		return endArrow;
	}
}
