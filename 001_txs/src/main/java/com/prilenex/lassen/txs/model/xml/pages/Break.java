/*
 * Type with no fields, used for the sf:br child of text nodes and as the base of SectBr.
 */
package com.prilenex.lassen.txs.model.xml.pages;

public class Break {

}
