package com.prilenex.lassen.txs.service;

import com.prilenex.lassen.txs.dao.UserDao;
import com.prilenex.lassen.txs.model.User;

import java.util.List;

import org.acegisecurity.userdetails.UsernameNotFoundException;

public interface UserManager extends UniversalManager {

    /**
     * Convenience method for testing - allows you to mock the DAO and set it on
     * an interface.
     *
     * @param userDao the UserDao implementation to use
     */
    public void setUserDao(UserDao userDao);

    /**
     * Retrieves a user by their username
     *
     * @param username the user's username
     * @return the populated user object
     */
    public User getUserByUsername(String username) throws UsernameNotFoundException;

    /**
     * Find a list of users using the example object and parameters from the user object.
     *
     * @param user the class containing the parameters for the find
     * @return List populated list of users
     */
    public List getUsers(User user);

    /**
     * Saves a user's information
     *
     * @param user the object to be saved
     * @return the persisted object
     */
    public User saveUser(User user) throws UserExistsException;

    /**
     * Removes a user from the database
     *
     * @param userId the user's id
     */
    public void removeUser(String userId);

    public User getUser(String userId);
}
