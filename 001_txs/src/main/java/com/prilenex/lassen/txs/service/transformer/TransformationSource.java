package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.xml.map.MindMap;

/**
 * Implementations are looked up by the source content type's bean name. Any exception they throw
 * marks the transformation FAILED.
 */
public interface TransformationSource {
    /**
     * Callback is used so that the status message can be updated
     *
     * @param transformation
     * @param builderCallback
     * @return the built map
     * @throws Exception
     */
    public MindMap buildMap(Transformation transformation, SourceNotificationCallback builderCallback) throws Exception;
}
