/*
 * Provides the basic load, list, existence check, save and delete calls for one mapped entity
 * class, all through Spring's HibernateTemplate taken from HibernateDaoSupport. The class passed
 * to the constructor is the only state, and it picks the mapping that every lookup and query uses.
 * Subclasses fix the entity type by passing their class from a no-argument constructor. remove
 * goes through get, so the not-found rule of get also governs deletes.
 */
package com.prilenex.lassen.txs.dao.hibernate;

import com.prilenex.lassen.txs.dao.GenericDao;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

/**
 * Typed DAO over HibernateTemplate for one entity class. Each call runs in its own transaction.
 */
@Transactional
public class GenericDaoHibernate<T, PK extends Serializable> extends HibernateDaoSupport implements GenericDao<T, PK> {

    /**
     * Named after the runtime class, so each subclass logs under its own name.
     */
    protected final Log log = LogFactory.getLog(getClass());

    private Class<T> persistentClass;

    public GenericDaoHibernate(final Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        return getHibernateTemplate().loadAll(persistentClass);
    }

    /**
     * A missing row throws ObjectRetrievalFailureException.
     */
    @SuppressWarnings("unchecked")
    public T get(PK id) {
        // HibernateTemplate.get returns null for an unknown id rather than throwing, which is why
        // the null check below is needed.
        T entity = (T) getHibernateTemplate().get(persistentClass, id);
        if (entity == null) {
            log.warn("'" + persistentClass + "' object with id '" + id + "' not found...");
            throw new ObjectRetrievalFailureException(persistentClass, id);
        }
        return entity;
    }

    /**
     * Same lookup as get, but a missing row gives false instead of an exception.
     */
    public boolean exists(PK id) {
        return getHibernateTemplate().get(persistentClass, id) != null;
    }

    /**
     * Merges, so callers keep the returned object.
     */
    @SuppressWarnings("unchecked")
    public T save(T object) {
        return (T) getHibernateTemplate().merge(object);
    }

    public void remove(PK id) {
        // Loads through get first, so an unknown id raises ObjectRetrievalFailureException and no
        // delete is attempted.
        getHibernateTemplate().delete(this.get(id));
    }
}
