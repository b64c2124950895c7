/*
 * Implements the builder callback hooks as pass-throughs: the before and after hooks hand back the
 * transformation they receive, and each status update is only logged at info level.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;

import org.apache.log4j.Logger;

public class WebBuilderCallback implements BuilderCallback {

    private final static Logger logger = Logger.getLogger(WebBuilderCallback.class);

    /**
     * Returning the same instance means the builder keeps, and then saves, its own transformation
     * object unchanged.
     */
    public Transformation beforeTransform(Transformation transformation) throws Exception {
        return transformation;
    }

    public Transformation afterTransform(Transformation transformation) throws Exception {
        return transformation;
    }

    public void handleStatusUpdate(Transformation transformation) throws Exception {
        logger.info("Status of transformation has been updated: " + transformation.toString());
    }

}
