/*
 * Holds no fields or methods, so an instance carries no data.
 */
package com.prilenex.lassen.txs.model.xml.document;

public class PicPrName {

}
