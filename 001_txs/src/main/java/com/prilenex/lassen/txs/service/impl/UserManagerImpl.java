/*
 * Handles user lookups, saves and removals by passing each call to the UserDao, which setUserDao
 * must supply before any other call. String ids are turned into Long keys for the DAO, and an
 * integrity failure on save becomes UserExistsException. The log field comes from
 * UniversalManagerImpl.
 */
package com.prilenex.lassen.txs.service.impl;

import com.prilenex.lassen.txs.dao.UserDao;
import com.prilenex.lassen.txs.model.User;
import com.prilenex.lassen.txs.service.UserExistsException;
import com.prilenex.lassen.txs.service.UserManager;
import com.prilenex.lassen.txs.service.UserService;

import java.util.List;

import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Implementation of UserManager and UserService to talk to the persistence layer.
 */
public class UserManagerImpl extends UniversalManagerImpl implements UserManager, UserService {

  private UserDao dao;

  public void setUserDao(UserDao userDao) {
    this.dao = userDao;
  }

  public User getUser(String userId) {
    // new Long throws NumberFormatException for a null or non-numeric id before the DAO is
    // reached.
    return dao.get(new Long(userId));
  }

  public List<User> getUsers(User user) {
    return dao.getUsers();
  }

  /**
   * A username that is already taken gives UserExistsException.
   */
  public User saveUser(User user) throws UserExistsException {
    try {
      return dao.saveUser(user);
    } catch (DataIntegrityViolationException e) {
      log.warn(e.getMessage());
      // Any DataIntegrityViolationException from the save, such as a clash on a unique username,
      // is logged and turned into UserExistsException naming the username.
      throw new UserExistsException("User '" + user.getUsername() + "' already exists!");
    }
  }

  public void removeUser(String userId) {
    log.debug("removing user: " + userId);
    dao.remove(new Long(userId));
  }

  public User getUserByUsername(String username) throws UsernameNotFoundException {
    // The DAO result is cast to the model User; an unknown username arrives as
    // UsernameNotFoundException.
    return (User) dao.loadUserByUsername(username);
  }
}
