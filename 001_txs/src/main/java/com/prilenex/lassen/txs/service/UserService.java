package com.prilenex.lassen.txs.service;

import com.prilenex.lassen.txs.model.User;

import java.util.List;

import javax.jws.WebService;

import org.acegisecurity.userdetails.UsernameNotFoundException;

@WebService
public interface UserService {
    
    /**
     * Retrieves a user by userId.
     * 
     * @param userId the identifier for the user
     * @return User
     */
    public User getUser(String userId);
    
    /**
     * Retrieves a user by username
     * @param username
     * @return User
     */
    public User getUserByUsername(String username) throws UsernameNotFoundException;
    
    /**
     * Finds a list of users based on information in the user object.  
     * 
     * @param user the filter object
     * @return List<User>
     */
    public List<User> getUsers(final User user);
    
    /**
     * Saves a user's information to the database.
     * 
     * @param user the user's information
     * @return User the updated object
     */
    public User saveUser(final User user) throws UserExistsException;    
    
    /**
     * Deletes the user from the database based on id
     * 
     * @param userId the user's identifier
     */
    public void removeUser(final String userId);
}
