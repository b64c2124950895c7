package com.prilenex.lassen.txs.service;

import java.io.Serializable;
import java.util.List;

/**
 * This is the generic Business Interface for Managers.
 * 
 * 
 * @see java.io.Serializable
 * 
 */
public interface GenericManager<T, PK extends Serializable> {

	/**
	 * Generic method used to get all objects of a particular type. This is the
	 * same as lookup up all rows in a table.
	 * 
	 * @return List of populated objects
	 */
	List<T> getAll();

	/**
	 * Generic method to get an object based on primary key.
	 * 
	 * @param primaryKey
	 *            the identifier of the object
	 * 
	 * @return Object the populated object
	 */
	T get(PK primaryKey);

	/**
	 * Checks for existence of an object of type T using the id arg.
	 * 
	 * @param id
	 *            the id of the entity
	 * 
	 * @return - true if it exists, false if it doesn't
	 */
	boolean exists(PK id);

	/**
	 * Generic method to save an object - handles both update and insert.
	 * 
	 * @param object
	 *            the object to save
	 * 
	 * @return the persisted object
	 */
	T save(T object);

	/**
	 * Generic method to delete an object based on a class and id
	 * 
	 * @param id
	 *            - the identifier (primary key) of the class
	 */
	void remove(PK id);

}
