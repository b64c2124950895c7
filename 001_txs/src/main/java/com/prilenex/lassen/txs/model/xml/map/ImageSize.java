/*
 * Names the ap:ImageSize element and adds no fields of its own to BasicMapData.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:ImageSize") public class ImageSize extends BasicMapData {
}
