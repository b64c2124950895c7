package com.prilenex.lassen.txs.dao.hibernate;

import com.prilenex.lassen.txs.dao.TransformationDao;
import com.prilenex.lassen.txs.model.Transformation;

import java.util.List;

public class TransformationDaoHibernate extends GenericDaoHibernate<Transformation, Long> implements TransformationDao {

    public TransformationDaoHibernate() {
        super(Transformation.class);
    }

    /**
     * Null when no record has the token.
     */
    @SuppressWarnings("unchecked")
    public Transformation getTransformationByToken(String token) {
        List<Transformation> list = getHibernateTemplate().find("from Transformation where tokenString = ?", token);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Inserts or updates the given object in place, so it keeps its id for later saves.
     */
    public void saveTransformation(Transformation transformation) {
        getHibernateTemplate().saveOrUpdate(transformation);
    }

    @SuppressWarnings("unchecked")
    public List<Transformation> getTransformationByStatus(String status) {
        return getHibernateTemplate().find("from Transformation where status = ? order by id", status);
    }

    /**
     * Every run that has neither succeeded nor failed.
     */
    @SuppressWarnings("unchecked")
    public List<Transformation> getUnfinishedTransformations() {
        return getHibernateTemplate().find("from Transformation where status is null or status not in (?, ?) order by id",
            new Object[] { Transformation.SUCCESS, Transformation.FAILED });
    }
}
