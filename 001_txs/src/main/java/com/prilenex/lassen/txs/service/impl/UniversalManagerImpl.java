package com.prilenex.lassen.txs.service.impl;

import com.prilenex.lassen.txs.dao.UniversalDao;
import com.prilenex.lassen.txs.service.UniversalManager;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class serves as the Base class for all other Managers - namely to hold
 * common CRUD methods that they might all use. You should only need to extend
 * this class when your require custom CRUD logic.
 */
public class UniversalManagerImpl implements UniversalManager {
  /**
   * Log variable for all child classes. Uses LogFactory.getLog(getClass())
   * from Commons Logging
   */
  protected final Log log = LogFactory.getLog(getClass());
  /**
   * UniversalDao instance, set through setDao or by child classes
   */
  protected UniversalDao dao;

  /**
   * Method that will be called to set the Dao that should be used by the
   * implementation.
   *
   * @param d
   *          the dao to set
   */
  public void setDao(UniversalDao d) {
    // Every method here delegates to dao, so it must be set before use, either here or by a
    // subclass.
    dao = d;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("unchecked")
  public Object get(Class clazz, Serializable id) {
    // The log field is created with getClass(), so subclasses log under their own class name.
    return dao.get(clazz, id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("unchecked")
  public List getAll(Class clazz) {
    return dao.getAll(clazz);
  }

  @Override
  public void remove(@SuppressWarnings("unchecked") Class clazz,
      Serializable id) {
    dao.remove(clazz, id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object save(Object object) {
    return dao.save(object);
  }

}
