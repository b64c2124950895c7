/*
 * User persistence on the Long-keyed generic DAO, adding Acegi's username lookup for
 * authentication, declared to run in a Spring transaction, plus listing and saving users.
 */
package com.prilenex.lassen.txs.dao;

import com.prilenex.lassen.txs.model.User;

import java.util.List;

import org.acegisecurity.userdetails.UserDetails;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.springframework.transaction.annotation.Transactional;

public interface UserDao extends GenericDao<User, Long> {

  // security related methods

  @Transactional
  UserDetails loadUserByUsername(String username) throws UsernameNotFoundException;

  // profile-management related methods

  List<User> getUsers();

  User saveUser(User user);
}
