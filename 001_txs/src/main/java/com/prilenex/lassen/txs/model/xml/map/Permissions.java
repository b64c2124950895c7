/*
 * Plain BasicMapData under its own type, declaring no fields.
 */
package com.prilenex.lassen.txs.model.xml.map;

public class Permissions extends BasicMapData {
}
