/*
 * Serializable base that makes every subclass supply its own toString.
 */
package com.prilenex.lassen.txs.model;

import java.io.Serializable;

public abstract class BaseObject implements Serializable{
	
	public abstract String toString();
}
