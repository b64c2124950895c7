/*
 * Type with no fields or methods, so it carries no mapped data.
 */
package com.prilenex.lassen.txs.model.xml.pages;

public class PropertyMap {

}
