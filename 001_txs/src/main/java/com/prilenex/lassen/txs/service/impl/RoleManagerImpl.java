package com.prilenex.lassen.txs.service.impl;

import com.prilenex.lassen.txs.dao.RoleDao;
import com.prilenex.lassen.txs.model.Role;
import com.prilenex.lassen.txs.service.RoleManager;

import java.util.List;

/**
 * Implementation of RoleManager interface to talk to the persistence layer.
 *
 * 
 */
public class RoleManagerImpl extends UniversalManagerImpl implements RoleManager {
  /**
   * Using subclass of UniversalDaoImpl that has additional methods for looking
   * up lists
   */
  private RoleDao dao;

  /**
   * Set the Dao for communication with the data layer.
   *
   * @param dao
   *          the RoleDao implementation
   */
  public void setRoleDao(RoleDao dao) {
    // Only this field is set. The inherited CRUD methods use whatever setDao provided.
    this.dao = dao;
  }

  @Override
  public List<Role> getRoles(Role role) {
    return dao.getAll();
  }

  @Override
  public Role getRole(String rolename) {
    return dao.getRoleByName(rolename);
  }

  @Override
  public Role saveRole(Role role) {
    return dao.save(role);
  }

  @Override
  public void removeRole(String rolename) {
    dao.removeRole(rolename);
  }
}
