package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.xml.map.MindMap;

/**
 * Implementations are looked up by the target content type's bean name. They report progress
 * through the callback, and any exception marks the run FAILED.
 */
public interface TransformationTarget {
    /**
     * @param transformation
     * @param map
     * @param builderCallback Callback is used so that the status message can be updated
     * @throws Exception
     */
    public void transform(Transformation transformation, MindMap map, TargetNotificationCallback builderCallback) throws Exception;

    public String getTemplateFolder();

    public String getTargetSuffix();
}
