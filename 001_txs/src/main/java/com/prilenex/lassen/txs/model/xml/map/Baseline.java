/*
 * Binds the Index and BId attributes. Index is a primitive long, so a missing attribute reads as
 * 0; BId is held as a raw byte array.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Baseline extends BaseMapObject{


	@XStreamAlias(value = "Index")
	@XStreamAsAttribute
	protected long index;

	@XStreamAlias(value = "BId")
	@XStreamAsAttribute
	protected byte[] bId;

	public long getIndex(){
		return index;
	}

	public void setIndex(long index){
		this.index = index;
	}

	public byte[] getBId(){
		return bId;
	}

	public void setBId(byte[] bId){
		this.bId = bId;
	}
	
}
