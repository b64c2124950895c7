/*
 * Adds no fields of its own; it carries only the shared attributes and child inherited from
 * BasicMapData.
 */
package com.prilenex.lassen.txs.model.xml.map;

public class Bookmark extends BasicMapData{
}
