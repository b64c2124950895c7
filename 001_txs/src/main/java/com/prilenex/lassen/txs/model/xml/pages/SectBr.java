/*
 * Break subtype with no fields, used for the sf:sectbr child of text nodes.
 */
package com.prilenex.lassen.txs.model.xml.pages;

public class SectBr extends Break {

}
