/*
 * Stores Transformation records and starts their runs in one of two ways. transformMap saves a run
 * as INITIALIZED and fires the Quartz job, whose runQueuedTransformations pass builds each queued
 * run in turn with a WebBuilderCallback. lwsTransformMap saves the run as IN_PROCESS and hands a
 * TransformationBuilder with an LWSBuilderCallback straight to the task executor. The MasterOption
 * is set again on each saved object so builders and callers see it. Lookups by token, status or
 * unfinished state go straight to the TransformationDao.
 */
package com.prilenex.lassen.txs.service.impl;

import com.prilenex.lassen.txs.dao.TransformationDao;
import com.prilenex.lassen.txs.model.MasterOption;
import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.service.MapManager;
import com.prilenex.lassen.txs.service.transformer.LWSBuilderCallback;
import com.prilenex.lassen.txs.service.transformer.TransformationBuilder;
import com.prilenex.lassen.txs.service.transformer.WebBuilderCallback;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;

@Service(value = "mapManager")
public class MapManagerImpl extends UniversalManagerImpl implements MapManager,
    ApplicationContextAware {

  private static Logger logger = Logger.getLogger(MapManagerImpl.class);

  @Autowired
  @Qualifier(value = "transformationDao")
  private TransformationDao transformationDao;

  public static final String ROOT_PATH = "data";

  /**
   * Read by getRootTargetPath; when set to null or empty, ROOT_PATH is returned instead.
   */
  private String rootTargetPath = ROOT_PATH;

  private ApplicationContext applicationContext;

  public void setApplicationContext(ApplicationContext applicationContext) {
    this.applicationContext = applicationContext;
  }

  /**
   * The options are reattached after the DAO save. A save error is logged and thrown on to the
   * caller.
   */
  @Override
  public Transformation save(Transformation transformation) {
    Transformation dbTransformation = null;
    try {
      MasterOption options = transformation.getOptions();

      // The options are read before the save so they can be put back on the object the DAO
      // returns.
      dbTransformation = transformationDao.save(transformation);
      dbTransformation.setOptions(options);

    } catch (Exception e) {
      logger.error("Error in saving to DB", e);
      throw e;
    }
    return dbTransformation;
  }

  @Override
  public Transformation getTransformation(String token) {
    // A null or empty token returns null without a DAO query; an unknown token is logged and also
    // returns null.
    if (StringUtil.isEmpty(token)) {
      return null;
    }
    Transformation transform = transformationDao.getTransformationByToken(token);
    if (transform == null) {
      log.error("No transformation record found for token '" + token + "'");
    }
    return transform;
  }

  @Override
  public String getRootTargetPath() {
    if (!StringUtil.isEmpty(this.rootTargetPath)) {
      return rootTargetPath;
    }
    return ROOT_PATH;
  }

  public TransformationDao getTransformationDao() {
    return transformationDao;
  }

  public void setTransformationDao(TransformationDao dao) {
    this.transformationDao = dao;
  }

  public void setRootTargetPath(String rootTargetPath) {
    this.rootTargetPath = rootTargetPath;
  }

  @Override
  public Transformation transformMap(Transformation transformation,
      MasterOption options) {
    logger.debug("transformMap(" + transformation + ")");
    transformation.setOptions(options);

    // The target content type's suffix is appended: if getSuffix returned ".xml", the name report
    // would become report.xml. An empty name keeps the current target file name.
    if (!StringUtil.isEmpty(options.getTargetFileName())) {
      transformation.setTargetFileName(options.getTargetFileName()
          + transformation.getTargetContentType().getSuffix());
    }

    // Each run starts at 0 percent as INITIALIZED, the status runQueuedTransformations picks up.
    transformation.setPercentage(0);
    transformation.setStatus(Transformation.INITIALIZED);

    Transformation newSavedTransformation = save(transformation);
    // transient data below ..
    newSavedTransformation.setOptions(options);

    try {
      // The job is triggered at once; if that fails, the error is only logged and the saved run is
      // still returned as INITIALIZED.
      Scheduler sched = (Scheduler) applicationContext.getBean("scheduler");
      String jobName = "methodInvokingJob";
      // this has to correspond to the jobName wired in spring context XML ...
      sched.triggerJob(jobName, Scheduler.DEFAULT_GROUP);
    } catch (SchedulerException e) {
      logger.error("Unable to start the scheduler.");
    }

    return newSavedTransformation;
  }

  @Override
  public Transformation lwsTransformMap(Transformation transformation,
      MasterOption options) {
    logger.debug("lwsTransformMap(" + transformation + ")");

    // Saved first to obtain an id, then marked IN_PROCESS at 1 and saved again before the builder
    // runs on the executor with this same object, so a quick run's final status is not overwritten.
    transformation.setId(save(transformation).getId());
    transformation.setOptions(options);

    LWSBuilderCallback cb = new LWSBuilderCallback();
    // Builder and executor are looked up from the context on each call rather than injected.
    TransformationBuilder tb = (TransformationBuilder) applicationContext.getBean("transformationBuilder");
    tb.setTransformation(transformation);
    tb.setBuilderCallback(cb);
    TaskExecutor te = (TaskExecutor) applicationContext.getBean("taskExecutor");
    transformation.setPercentage(1);
    transformation.setStatus(Transformation.IN_PROCESS);
    Transformation saved = save(transformation);
    te.execute(tb);
    return saved;
  }

  /**
   * Invoked by the Quartz job "methodInvokingJob" (applicationContext-service.xml) that transformMap
   * triggers: carries out every queued run in turn. A failed run is already recorded as FAILED.
   */
  void runQueuedTransformations() {
    // The queued list is read once, so runs queued during the loop wait for a later trigger.
    // Builders run one after another on this thread, and catching RuntimeException keeps one
    // failure from stopping the rest.
    for (Transformation queued : getTransformationByStatus(Transformation.INITIALIZED)) {
      TransformationBuilder tb = (TransformationBuilder) applicationContext.getBean("transformationBuilder");
      tb.setTransformation(queued);
      tb.setBuilderCallback(new WebBuilderCallback());
      try {
        tb.run();
      } catch (RuntimeException e) {
        logger.error("Queued transformation " + queued.getTokenString() + " failed");
      }
    }
  }

  @Override
  public Transformation checkProgress(String id) {
    // The id is passed on as a token, so the same empty-token and missing-record rules apply.
    return getTransformation(id);
  }

  @Override
  public List<Transformation> getAllTransformations() {
    return transformationDao.getAll();
  }

  @Override
  public List<Transformation> getTransformationByStatus(String status) {
    return transformationDao.getTransformationByStatus(status);
  }

  @Override
  public void saveTransformation(Transformation transformation) {
    transformationDao.saveTransformation(transformation);
  }

  @Override
  public List<Transformation> getUnfinishedTransformations() {
    return transformationDao.getUnfinishedTransformations();
  }

}
