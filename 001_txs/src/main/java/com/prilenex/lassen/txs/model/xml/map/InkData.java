/*
 * Names a BinaryData subtype for ink content and adds no fields or behaviour.
 */
package com.prilenex.lassen.txs.model.xml.map;

public class InkData extends BinaryData {

}
