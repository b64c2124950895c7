/*
 * Maps w:bookmarkEnd onto Bookmark, adding no members of its own.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("w:bookmarkEnd")
public class BookmarkEnd extends Bookmark {

}
