package com.prilenex.lassen.txs.model.xml.map;

/**
 * One entry of the document group (author, creator, ...); its value is the Name attribute.
 */
public class DocumentData extends BasicMapData {
}
