/*
 * Adds no fields or methods; it differs from its superclass only by its type.
 */
package com.prilenex.lassen.txs.model.xml.map;

public class DefaultNamedView extends Id {
}
