package com.prilenex.lassen.txs.service;

import java.io.Serializable;
import java.util.List;

/**
 * A service interface for dealing with POJOs.
 */
public interface UniversalManager {
    List getAll(Class clas);
    Object get(Class clas, Serializable id);
    Object save(Object object);
    void remove(Class clas, Serializable id);
}
