/*
 * Inherits everything from Marker and adds no fields or methods of its own.
 */
package com.prilenex.lassen.txs.model.xml.map;

public class TaskCategoryMarker extends Marker {
}
