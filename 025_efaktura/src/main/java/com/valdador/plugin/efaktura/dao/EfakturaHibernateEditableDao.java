package com.valdador.plugin.efaktura.dao;

import com.valdador.pwfl.support.HibernateEditableDao;

import java.io.Serializable;

import org.springframework.transaction.annotation.Transactional;

/**
 * Base of the module's DAOs: the host's Hibernate DAO over the module's SessionFactory. Every call
 * joins the caller's transaction or runs in its own.
 */
@Transactional
public abstract class EfakturaHibernateEditableDao<T, ID extends Serializable> extends HibernateEditableDao<T, ID>
		implements EfakturaEditableDao<T, ID> {

}
