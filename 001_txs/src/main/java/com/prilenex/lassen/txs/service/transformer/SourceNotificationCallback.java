package com.prilenex.lassen.txs.service.transformer;

/**
 * Lets a source report what it is doing while it builds the map.
 */
public interface SourceNotificationCallback {

    void sourceUpdated(String message);
}
