/*
 * Reads lookup data for selection lists, here the roles, sorted by name through an HQL query on
 * the Role entity.
 */
package com.prilenex.lassen.txs.dao.hibernate;

import com.prilenex.lassen.txs.dao.LookupDao;
import com.prilenex.lassen.txs.model.Role;

import java.util.List;

public class LookupDaoHibernate extends UniversalDaoHibernate implements LookupDao {

    @SuppressWarnings("unchecked")
    public List<Role> getRoles() {
        return getHibernateTemplate().find("from Role order by name");
    }
}
