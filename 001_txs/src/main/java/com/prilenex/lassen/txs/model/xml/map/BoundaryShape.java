/*
 * Binds the element that holds a BoundaryShape attribute; the attribute text is kept as an
 * unparsed string.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class BoundaryShape extends BasicMapData{

	@XStreamAlias(value = "BoundaryShape")
	@XStreamAsAttribute
	private String boundaryShape;

	public String getBoundaryShape(){
		return boundaryShape;
	}

	public void setBoundaryShape(String boundaryShape){
		this.boundaryShape = boundaryShape;
	}

}
