// Stands in for the workflow host's API (the host itself can't be had): the base of DAOs over a Hibernate session. The session is the
// current one of the SessionFactory in the Spring context the DAO lives in (so it needs a Spring transaction).
package com.valdador.pwfl.support;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;

public abstract class HibernateEditableDao<T, ID extends Serializable> {

	@Autowired
	private SessionFactory sessionFactory;

	private final Class<T> entityClass;

	@SuppressWarnings("unchecked")
	protected HibernateEditableDao() {
		entityClass = (Class<T>) GenericTypeResolver.resolveTypeArguments(getClass(), HibernateEditableDao.class)[0];
	}

	public Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public T get(ID id) {
		return getSession().get(entityClass, id);
	}

	@SuppressWarnings("unchecked")
	public ID save(T entity) {
		return (ID) getSession().save(entity);
	}

	public void update(T entity) {
		getSession().update(entity);
	}

	public void delete(T entity) {
		getSession().delete(entity);
	}

	/** The first entity the criteria find, or null. */
	public T findOne(DetachedCriteria criteria) {
		List<T> found = findByCriteria(criteria);
		return found.isEmpty() ? null : found.get(0);
	}

	@SuppressWarnings("unchecked")
	public List<T> findByCriteria(DetachedCriteria criteria) {
		return criteria.getExecutableCriteria(getSession()).list();
	}
}
