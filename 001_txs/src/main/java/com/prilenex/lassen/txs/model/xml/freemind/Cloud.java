package com.prilenex.lassen.txs.model.xml.freemind;

/**
 * Marks a node drawn inside a cloud; only its presence is used.
 */
public class Cloud{
}
