/*
 * Type with no fields that XStream maps sf:crbr onto, collected in crbrs lists.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:crbr")
public class Crbr extends PagesNode {
}
