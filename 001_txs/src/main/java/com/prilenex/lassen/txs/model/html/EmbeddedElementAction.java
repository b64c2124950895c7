/*
 * Lists the ways an embedded element can be handled; HtmlAttachment always answers IGNORE.
 */
package com.prilenex.lassen.txs.model.html;

public enum EmbeddedElementAction {
    IGNORE,
    CLOSE_PARENT,
    PROPOGATE_STYLES;

}
