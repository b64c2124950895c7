/*
 * Ink data for notes that adds nothing to BinaryData but its type.
 */
package com.prilenex.lassen.txs.model.xml.map;

public class NotesInkData extends BinaryData {
}
