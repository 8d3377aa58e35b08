package com.valdador.plugin.efaktura.dao;

import java.io.Serializable;

/**
 * Basic persistence operations of the module's DAOs.
 */
public interface EfakturaEditableDao<T, ID extends Serializable> {

	T get(ID id);

	ID save(T entity);

	void update(T entity);

	void delete(T entity);

}
