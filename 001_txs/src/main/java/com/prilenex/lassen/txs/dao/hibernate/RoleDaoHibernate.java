/*
 * Hibernate-backed Role DAO that inherits generic Role operations keyed by Long and adds lookup
 * and removal by role name.
 */
package com.prilenex.lassen.txs.dao.hibernate;

import com.prilenex.lassen.txs.dao.RoleDao;
import com.prilenex.lassen.txs.model.Role;

import java.util.List;

public class RoleDaoHibernate extends GenericDaoHibernate<Role, Long> implements RoleDao {

    /**
     * Constructor that sets the entity to Role.class.
     */
    public RoleDaoHibernate() {
        super(Role.class);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Role getRoleByName(String name) {
        // The name is bound to the positional ? in the HQL; when several rows match, only the
        // first is returned.
        List<Role> roles = getHibernateTemplate().find("from Role where name=?", name);

        if (roles.isEmpty()) {
            return null;
        } else {
            return roles.get(0);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void removeRole(String name) {
        // Removal reuses the name lookup, so the role is loaded before it is deleted.
        Role role = this.getRoleByName(name);
        getHibernateTemplate().delete(role);
    }
}
