package com.prilenex.lassen.txs.dao.hibernate;

import com.prilenex.lassen.txs.dao.UniversalDao;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

/**
 * Untyped DAO over HibernateTemplate. save merges, so callers must keep the returned object; the
 * argument itself stays detached.
 */
@Transactional
public class UniversalDaoHibernate extends HibernateDaoSupport implements UniversalDao {

    /**
     * Log variable for all child classes. Uses LogFactory.getLog(getClass()) from
     * Commons Logging
     */
    protected final Log log = LogFactory.getLog(getClass());

    /**
     * Retrieves an object by a given identifier
     *
     * @param clazz given an object from this class
     * @param id    given the identfier of that object
     * @return the Object
     * @see com.prilenex.lassen.txs.dao.UniversalDao#get(java.lang.Class, java.io.Serializable)
     */
    public Object get(Class clazz, Serializable id) {
        Object o = getHibernateTemplate().get(clazz, id);
        // A missing row throws ObjectRetrievalFailureException instead of returning null.
        if (o == null) {
            throw new ObjectRetrievalFailureException(clazz, id);
        }
        return o;
    }

    /**
     * Saves (merges) the given object
     *
     * @param object  given an object to save
     * @return the saved object
     * @see com.prilenex.lassen.txs.dao.UniversalDao#save(Object)
     */
    public Object save(Object object) {return getHibernateTemplate().merge(object);}

    @SuppressWarnings("unchecked")
    public List getAll(Class clazz) {
        // Every row of the class, with no filter and no set order.
        return getHibernateTemplate().loadAll(clazz);
    }

    public void remove(Class clazz, Serializable id) {
        // Goes through get, so a missing id throws ObjectRetrievalFailureException before any
        // delete is issued.
        getHibernateTemplate().delete(this.get(clazz, id));
    }
}
