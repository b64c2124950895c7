/*
 * Maps w:bookmarkStart onto Bookmark, adding no members of its own.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("w:bookmarkStart")
public class BookmarkStart extends Bookmark {

}
