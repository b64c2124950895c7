/*
 * Holds one FreeMind icon element; XStream reads and writes its only data, the BUILTIN attribute,
 * through the builtIn field.
 */
package com.prilenex.lassen.txs.model.xml.freemind;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class FMIcon{

	@XStreamAlias(value = "BUILTIN")
	@XStreamAsAttribute
	private String builtIn;

	public String getBuiltIn(){
		return builtIn;
	}

	public void setBuiltIn(String builtIn){
		this.builtIn = builtIn;
	}
}
