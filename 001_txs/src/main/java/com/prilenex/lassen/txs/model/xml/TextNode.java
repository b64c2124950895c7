/*
 * Contract for XML nodes whose content is a single text value.
 */
package com.prilenex.lassen.txs.model.xml;

public interface TextNode {

	public String getValue();

	public void setValue(String text);
}
