/*
 * Class-keyed persistence: reads and removes take the entity class plus a Serializable id.
 */
package com.prilenex.lassen.txs.dao;

import java.io.Serializable;
import java.util.List;

public interface UniversalDao {
    Object save(Object o);

    Object get(Class clazz, Serializable id);
    
    List getAll(Class clazz);

    void remove(Class clazz, Serializable id);
}
