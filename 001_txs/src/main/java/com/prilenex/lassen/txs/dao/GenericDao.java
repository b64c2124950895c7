package com.prilenex.lassen.txs.dao;

import java.io.Serializable;
import java.util.List;

/**
 * T is the entity type and PK its identifier type, which must be Serializable.
 */
public interface GenericDao<T, PK extends Serializable> {

  /**
   * Generic method to get an object of type <code>T</code> based on its identifier.
   * 
   * @param id the identifier (primary key) of the object to get
   * @return a populated object 
   */
  T get(PK id);

  /**
   * Checks for existence of an object of type <T> using the id arg.
   * @param id the id of the entity
   * @return - true if it exists, false if it doesn't
   */
  boolean exists(PK id);

  /**
   * Generic method to save an object - handles both update and insert.
   * @param object the object to save
   * @return the persisted object
   */
  T save(T object);

  /**
   * Generic method to delete an object based on class and id
   * @param id the identifier (primary key) of the object to remove
   */
  void remove(PK id);
  
  /**
   * Takes no filter or paging arguments, so it asks for every stored T.
   */
  public List<T> getAll();

}
