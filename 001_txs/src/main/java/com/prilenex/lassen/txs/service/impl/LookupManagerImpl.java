package com.prilenex.lassen.txs.service.impl;

import com.prilenex.lassen.txs.dao.LookupDao;
import com.prilenex.lassen.txs.model.LabelValue;
import com.prilenex.lassen.txs.model.Role;
import com.prilenex.lassen.txs.service.LookupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of LookupManager interface to talk to the persistence layer.
 *
 */
public class LookupManagerImpl extends UniversalManagerImpl implements
    LookupManager {

  /**
   * Using subclass of UniversalDaoImpl that has additional methods for looking
   * up lists
   */
  private LookupDao dao;

  /**
   * Set the Dao for communication with the data layer.
   *
   * @param dao
   *          the LookupDao implementation
   */
  public void setLookupDao(LookupDao dao) {
    // The inherited dao is set as well, so the inherited CRUD methods use this same LookupDao.
    this.dao = dao;
    super.dao = dao;
  }

  @Override
  public List<LabelValue> getAllRoles() {
    List<Role> roles = dao.getRoles();
    List<LabelValue> list = new ArrayList<LabelValue>();

    // Each role name serves as both label and value.
    for (Role role : roles) {
      list.add(new LabelValue(role.getName(), role.getName()));
    }

    return list;
  }
}
