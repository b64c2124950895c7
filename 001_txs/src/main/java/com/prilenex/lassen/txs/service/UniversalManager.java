package com.prilenex.lassen.txs.service;

import java.io.Serializable;
import java.util.List;

/**
 * A service interface for dealing with POJOs.
 */
public interface UniversalManager {
    List getAll(Class clazz);
    Object get(Class clazz, Serializable id);
    Object save(Object object);
    void remove(Class clazz, Serializable id);
}
