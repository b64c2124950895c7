/*
 * Extends the generic Long-keyed DAO for Transformation entities with lookups by token and by
 * status string, a list of unfinished ones, and a save that declares HibernateException.
 */
package com.prilenex.lassen.txs.dao;

import com.prilenex.lassen.txs.model.Transformation;

import java.util.List;

import org.hibernate.HibernateException;

public interface TransformationDao extends GenericDao<Transformation, Long> {

  public Transformation getTransformationByToken(String token);
  
  public void saveTransformation(Transformation transformation) throws HibernateException;
  
  public List<Transformation> getTransformationByStatus(String status);
  
  public List<Transformation> getUnfinishedTransformations();
  
}
