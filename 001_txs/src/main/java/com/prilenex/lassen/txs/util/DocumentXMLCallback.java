/*
 * Single-method callback through which a caller hands over a found DOM Node.
 */
package com.prilenex.lassen.txs.util;

import org.w3c.dom.Node;

public interface DocumentXMLCallback {


    public void elementFound(Node node);
}
