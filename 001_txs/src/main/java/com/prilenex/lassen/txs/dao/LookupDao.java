/*
 * Lookup queries built on UniversalDao's class-based save, get, list and remove.
 */
package com.prilenex.lassen.txs.dao;

import com.prilenex.lassen.txs.model.Role;

import java.util.List;

/**
 * Lookup DAO interface.
 *
 */
public interface LookupDao extends UniversalDao {

    List<Role> getRoles();

}
