/*
 * Authenticates users against a global catalog service and keeps a local user record in step.
 * retrieveUser logs in through a GcConnector. On success it stores the submitted password, encoded
 * with the user name as salt, on the existing local user, or creates an enabled user with
 * ROLE_USER from the catalog data. The base provider then calls additionalAuthenticationChecks,
 * which compares the same encoding with the stored value, so a password the catalog just accepted
 * passes. userDao, roleDao and passwordEncoder must be injected before use.
 */
package com.prilenex.lassen.txs.service.impl;

import com.prilenex.lassen.txs.dao.RoleDao;
import com.prilenex.lassen.txs.dao.UserDao;
import com.prilenex.lassen.txs.model.Role;
import com.prilenex.lassen.txs.model.User;
import com.prilenex.whitney.integration.beans.gc.GlobalCatalog;
import com.prilenex.whitney.integration.connectors.GcConnector;

import java.util.StringTokenizer;

import org.acegisecurity.AuthenticationException;
import org.acegisecurity.BadCredentialsException;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.acegisecurity.providers.dao.AbstractUserDetailsAuthenticationProvider;
import org.acegisecurity.providers.encoding.PasswordEncoder;
import org.acegisecurity.userdetails.UserDetails;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AuthenticationProviderImpl extends
    AbstractUserDetailsAuthenticationProvider {
  private static Log logger = LogFactory
      .getLog(AuthenticationProviderImpl.class);

  private UserDao userDao;
  private RoleDao roleDao;

  private PasswordEncoder passwordEncoder;

  /**
   * The stored name must equal the token principal. The submitted password is encoded with the user
   * name as salt and compared with the stored value.
   */
  @Override
  protected void additionalAuthenticationChecks(UserDetails userDetails,
      UsernamePasswordAuthenticationToken authentication)
      throws AuthenticationException {
    String mjetName = userDetails.getUsername();
    String mjetPass = userDetails.getPassword();
    Object tokenName = authentication.getPrincipal();
    // A null stored name, or one differing from the submitted principal, fails before any password
    // encoding.
    if (mjetName == null || !mjetName.equals(tokenName)) {
      throw new BadCredentialsException("Invalid or unknown user name: "
          + tokenName);
    }

    if (mjetPass != null
        && mjetPass.equals(passwordEncoder.encodePassword(authentication
            .getCredentials().toString(), mjetName))) {
      return;
    } else {
      throw new BadCredentialsException("Invalid password");
    }
  }

  @Override
  protected UserDetails retrieveUser(String userName,
      UsernamePasswordAuthenticationToken authentication)
      throws AuthenticationException {
    logger.debug("Update Prilenex authentication activated; user: " + userName);
    String mjetPassword = authentication.getCredentials().toString();
    UserDetails user = null;
    GcConnector gcc = new GcConnector();
    logger.debug("Hitting GC with " + userName);
    // A null session id means the catalog refused the login; the connector's error message then
    // becomes the exception text.
    String sessionId = gcc.login(userName, mjetPassword);
    logger.debug("GC Session ID obtained: " + (null != sessionId));
    if (null != sessionId) {
      try {
        user = userDao.loadUserByUsername(userName);
        // Only a User instance has its stored password refreshed and saved; any other UserDetails
        // is returned as loaded.
        if ((user != null) && user instanceof User) {
          ((User) user).setPassword(passwordEncoder.encodePassword(
              mjetPassword, user.getUsername()));
          userDao.save((User) user);
        }
      } catch (UsernameNotFoundException original) {
        // The catalog accepted the login but no local record exists, so one is built from the
        // catalog data.
        logger.debug("Saving user to local DB");
        // User doesn't exist, creating it locally
        Role role = roleDao.getRoleByName("ROLE_USER");
        // The role is created on first use, and the instance returned by the DAO save is the one
        // attached to the user.
        if (role == null) {
          role = new Role("ROLE_USER");
          role = roleDao.save(role);
        }

        User newUser = createUser(gcc.getGlobalCatalog());
        newUser.setPassword(passwordEncoder.encodePassword(mjetPassword, newUser.getUsername()));
        newUser.setEnabled(true);
        newUser.setVersion(1);
        newUser.addRole(role);

        userDao.save(newUser);
        user = newUser;
      }
      return user;
    }

    if (null == gcc) {
      throw new BadCredentialsException("bad credentials");
    } else {
      throw new BadCredentialsException(gcc.getErrorMessage());
    }
  }

  /**
   * User name and email both come from the catalog email address. The display name is split on
   * whitespace: the first token becomes the first name and the rest, joined by single spaces, the
   * last name, so X Y Z gives X and Y Z; a one-word name sets neither.
   */
  private User createUser(GlobalCatalog gc) {
    User user = new User();

    user.setUsername(gc.getEmailAddress());
    user.setEmail(gc.getEmailAddress());

    StringTokenizer st = new StringTokenizer(gc.getDisplayName());
    if (st.countTokens() > 1) {
      user.setFirstName(st.nextToken());
      StringBuffer lastName = new StringBuffer(st.nextToken());
      while (st.hasMoreTokens()) {
        lastName.append(" ").append(st.nextToken());
      }
      user.setLastName(lastName.toString());
    }
    return user;
  }

  public UserDao getUserDao() {
    return userDao;
  }

  public void setUserDao(UserDao userDao) {
    this.userDao = userDao;
  }

  public RoleDao getRoleDao() {
    return roleDao;
  }

  public void setRoleDao(RoleDao roleDao) {
    this.roleDao = roleDao;
  }

  public PasswordEncoder getPasswordEncoder() {
    return passwordEncoder;
  }

  public void setPasswordEncoder(PasswordEncoder passwordEncoder) {
    this.passwordEncoder = passwordEncoder;
  }
}
