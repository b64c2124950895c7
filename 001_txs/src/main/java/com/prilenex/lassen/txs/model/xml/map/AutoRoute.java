/*
 * Binds "ap:AutoRoute" and its AutoRouting flag; because the flag is a boxed Boolean, it stays
 * null when the attribute is missing.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias(value = "ap:AutoRoute")
public class AutoRoute extends BasicMapData{

	@XStreamAlias(value = "AutoRouting")
	@XStreamAsAttribute
	private Boolean autoRouting;

	public Boolean getAutoRouting(){
		return autoRouting;
	}

	public void setAutoRouting(Boolean autoRouting){
		this.autoRouting = autoRouting;
	}

}
