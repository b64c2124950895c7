package com.prilenex.lassen.txs.service.transformer;

/**
 * Lets a target report what it is doing while it writes its file.
 */
public interface TargetNotificationCallback {

    void targetUpdated(String message);

    /**
     * @return a suffix to use in place of the target's own, or null to keep it
     */
    String getTargetSuffix();
}
