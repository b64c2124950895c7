package com.prilenex.lassen.txs.model.xml.map;

/**
 * Adds no fields of its own; everything it carries comes from Id.
 */
public class TemporaryStyle extends Id {
// no fields
}
