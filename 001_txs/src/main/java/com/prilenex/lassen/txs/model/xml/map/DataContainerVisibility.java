/*
 * Adds no fields, methods or annotations, so it maps exactly as its superclass does.
 */
package com.prilenex.lassen.txs.model.xml.map;

public class DataContainerVisibility extends BasicMapData {
}
