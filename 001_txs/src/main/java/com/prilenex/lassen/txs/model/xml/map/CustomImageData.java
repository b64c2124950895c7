/*
 * Binds the ap:CustomImageData element for XStream and adds nothing to MapImageData.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:CustomImageData")
public class CustomImageData extends MapImageData {
}
