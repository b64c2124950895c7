package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;

import org.apache.log4j.Logger;

/**
 * A pass-through callback. The before and after hooks return the same object unchanged, and status
 * updates are only logged at info level.
 */
public class WebBuilderCallback implements BuilderCallback {

    private final static Logger logger = Logger.getLogger(WebBuilderCallback.class);

    public Transformation beforeTransform(Transformation obj) throws Exception {
        return obj;
    }

    public Transformation afterTransform(Transformation obj) throws Exception {
        return obj;
    }

    public void handleStatusUpdate(Transformation trans) throws Exception {
        logger.info("Status of transformation has been updated: " + trans.toString());
    }

}
