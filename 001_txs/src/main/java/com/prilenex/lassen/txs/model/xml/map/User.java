package com.prilenex.lassen.txs.model.xml.map;

/**
 * A person named in the map (the reviewer); the name is the Name attribute.
 */
public class User extends BasicMapData {
}
