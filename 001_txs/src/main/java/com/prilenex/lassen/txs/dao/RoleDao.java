package com.prilenex.lassen.txs.dao;

import com.prilenex.lassen.txs.model.Role;

/**
 * Role Data Access Object (GenericDao) interface.
 *
 */
public interface RoleDao extends GenericDao<Role, Long> {

    /**
     * Gets a role's information based on name.
     * @param rolename the name of the role
     * @return populated role object
     */
    Role getRoleByName(String rolename);

    /**
     * Removes a role by name
     * @param rolename the roles's name
     */
    void removeRole(String rolename);
}
