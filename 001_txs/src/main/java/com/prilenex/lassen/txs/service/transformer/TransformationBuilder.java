package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.service.MapManager;

import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives each lookup a fresh builder, because every instance holds the state of one
 * run: its transformation and callback.
 */
@Component("transformationBuilder")
@Scope(value = "prototype")
public class TransformationBuilder implements Runnable, SourceNotificationCallback, TargetNotificationCallback, ApplicationContextAware {

    private static Logger logger = Logger.getLogger(TransformationBuilder.class);

    Thread t;

    //Transformation object to be processed
    Transformation transformation;

    @Autowired
    @Qualifier("mapManager")
    MapManager mapManager;

    //Callback interface that allows the utlizing class to be notified when an event occurs
    BuilderCallback builderCallback;
    ApplicationContext applicationContext;

    public TransformationBuilder() {
    }

    /* (non-Javadoc)
     * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
     */
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    public void run() {
        // Start time, used only for the elapsed-time debug log at the end.
        long startTime = System.currentTimeMillis();
        try {
            //Call pre-transformation so that instance settings can be set
            if (builderCallback != null) {
                // If beforeTransform throws, the field keeps its previous value and the callback
                // is dropped. No status updates or afterTransform call follow for this run.
                try {
                    transformation = builderCallback.beforeTransform(transformation);
                } catch (Exception e) {
                    logger.error("Exception, while initializing. Setting Callback to null");
                    builderCallback = null;
                }
                mapManager.saveTransformation(transformation);
            }
            //first we have to set the source and target instance classes based on their types

            logger.debug("Source bean: " + transformation.getSourceContentType().getSourceBeanName() + ", target: " + transformation.getTargetContentType().getTargetBeanName());

            // Bean names come from the content types. A bean of the wrong type fails the cast, and
            // the catch below records the run as FAILED.
            TransformationSource source = (TransformationSource) applicationContext.getBean(transformation.getSourceContentType().getSourceBeanName());
            TransformationTarget target = (TransformationTarget) applicationContext.getBean(transformation.getTargetContentType().getTargetBeanName());

            logger.debug("Using source " + source.getClass().getName() + ", target: " + target.getClass().getName());

            //check to see if the files types are the same.  If so, there is nothing for us to do here and we
            //can return, but first set the appropriate status
            if (transformation.getSourceContentType().equals(transformation.getTargetContentType())) {
                logger.debug("File types are the same...returning");
                transformation.setPercentage(100);
                transformation.setStatus(Transformation.SUCCESS);
                transformation.setCompleted(new Date());
                mapManager.saveTransformation(transformation);
                return;
            }

            logger.debug("Building the map object from " + transformation);

            // Each phase change is saved before the slow step begins, so the stored record shows
            // where a run stopped.
            transformation.setStatus(Transformation.BUILDING_MAP);
            mapManager.saveTransformation(transformation);

            //file types are not the same, so have the source type object build out the map object.
            //the callback is passed to the source and/or target object to update the map manager entry
            MindMap map = source.buildMap(transformation, this);

            // Progress milestones are 30 after the map is built, 45 after related topics, and 100
            // when the target is written.
            transformation.setStatus(Transformation.BUILDING_TOPICS);
            transformation.setPercentage(30);
            if (builderCallback != null) {
                builderCallback.handleStatusUpdate(transformation);
            }
            mapManager.saveTransformation(transformation);

            //Build the related topics for all the topics and subtopics in the map.
            map.buildRelatedTopics();

            transformation.setPercentage(45);
            transformation.setStatus(Transformation.TRANSFORMING_TARGET);
            if (builderCallback != null) {
                builderCallback.handleStatusUpdate(transformation);
            }
            mapManager.saveTransformation(transformation);

            logger.debug("Starting transformation");

            //transform the map object into the target file type
            target.transform(transformation, map, this);

            transformation.setStatus(Transformation.SUCCESS);
            transformation.setCompleted(new Date());
            transformation.setPercentage(100);
            if (builderCallback != null) {
                builderCallback.handleStatusUpdate(transformation);
            }
            mapManager.saveTransformation(transformation);

            //Call post-transformation so that instance settings can be set
            if (builderCallback != null) {
                // afterTransform may return a different object, so the result replaces the field
                // and is saved again.
                transformation = builderCallback.afterTransform(transformation);
                mapManager.saveTransformation(transformation);
            }

            // The guard skips building the debug strings when debug logging is off.
            if (logger.isDebugEnabled()) {
                logger.debug("Successful - ready to download " + transformation.getFilePath());
                logger.debug("Completed Transformation in [" + (System.currentTimeMillis() - startTime) + "]");
            }
        } catch (Throwable e) {
            // This catches Errors too. The failure is saved first, then rethrown so the thread
            // still ends abnormally. The callback is not told of the failure.
            logger.error("Error in transforming map", e);
            transformation.setStatus(Transformation.FAILED);
            transformation.setCompleted(new Date());
            transformation.setErrorMessage(e.getMessage());
            mapManager.saveTransformation(transformation);
            throw new RuntimeException(e);
        }
    }

    /**
     * Called by the source while it builds the map. Only the display text changes; the percentage
     * stays as it was.
     */
    public void sourceUpdated(String message) {
        transformation.setStatusDisplay(message);
        mapManager.saveTransformation(transformation);
    }

    public void targetUpdated(String message) {
        transformation.setStatusDisplay(message);
        mapManager.saveTransformation(transformation);
    }

    //Give an override option for the target suffix.
    public String getTargetSuffix() {
        return null;
    }

    /**
     * @return the transformation
     */
    public Transformation getTransformation() {
        return transformation;
    }

    /**
     * @param transformation the transformation to set
     */
    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    /**
     * @return the builderCallback
     */
    public BuilderCallback getBuilderCallback() {
        return builderCallback;
    }

    /**
     * @param builderCallback the builderCallback to set
     */
    public void setBuilderCallback(BuilderCallback builderCallback) {
        this.builderCallback = builderCallback;
    }

}
