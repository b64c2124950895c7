package com.prilenex.lassen.txs.service;

import com.prilenex.lassen.txs.model.Role;

import java.util.List;

public interface RoleManager extends UniversalManager {

    /**
     * Get all regular roles. This method will take Role object and compose the
     * find criteria.
     *
     * @param role the filtering criteria
     * @return List populated list of roles
     */
    public List getRoles(Role role);

    /**
     * Gets role information based on role name
     *
     * @param rolename the role's name
     * @return populated role object
     */
    public Role getRole(String rolename);

    /**
     * Saves a role's information
     * @param role the object to be saved
     */
    public Role saveRole(Role role);

    /**
     * Removes a role from the database by name
     * @param rolename the role's name
     */
    public void removeRole(String rolename);

}
