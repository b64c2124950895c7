package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;

/**
 * <p>
 * Notification callback interface for status updates and
 * post-transformation.
 * 
 */
public interface BuilderCallback {

    /**
     * The three keys name the fields of each status line, and TRANSFORMATION_DELIMITER separates
     * the key=value pairs. beforeTransform runs first, handleStatusUpdate any number of times,
     * then afterTransform.
     */
    public static final String TRANSFORMATION_TOKEN_KEY = "TransformationToken";
    public static final String TRANSFORMATION_STATUS_KEY = "TransformationStatus";
    public static final String TRANSFORMATION_PERCENT_COMPLETE_KEY = "TransformationPercentComplete";
    public static final String TRANSFORMATION_DELIMITER = ",";

    /**
     * The "before" method for any callback configuration setup required prior to
     * delivering transformation updates.
     * 
     * @param transformation the transformation to target
     * @return the same transformation
     * @throws Exception if the callback configuration failed
     */
    Transformation beforeTransform(Transformation transformation)
        throws Exception;

    /**
     * The "after" callback method.
     * 
     * @param transformation the transformation that was processed
     * @return the same transformation
     * @throws Exception if the post configuration failed
     */
    Transformation afterTransform(Transformation transformation)
        throws Exception;

    /**
     * The actual status update. This should be called at each subcomponent
     * update checkpoint
     * 
     * @param transformation the transformation to communicate about
     * @throws Exception if the callback method fails
     */
    void handleStatusUpdate(Transformation transformation)
        throws Exception;
}
