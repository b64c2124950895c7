/*
 * Node with no fields, used for a paragraph's sf:toc-bookmark child.
 */
package com.prilenex.lassen.txs.model.xml.pages;

public class TocBookmark extends PagesNode {
}
