/*
 * Maps an XStream cor:Custom XML element whose single float, cst0:WorkHours, is read and written
 * as an attribute.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("cor:Custom")
public class TopicCustomAttribute extends BaseMapObject {

	/**
	 * Primitive float, so it holds 0.0 until set.
	 */
	@XStreamAlias("cst0:WorkHours")
	@XStreamAsAttribute
	private float workHours;

	/**
	 * @return the workHours
	 */
	public float getWorkHours() {
		return workHours;
	}

	/**
	 * @param workHours
	 *            the workHours to set
	 */
	public void setWorkHours(float workHours) {
		this.workHours = workHours;
	}

	
	
}
