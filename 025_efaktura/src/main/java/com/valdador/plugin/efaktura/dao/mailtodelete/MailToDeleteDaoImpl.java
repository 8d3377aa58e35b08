/*
 * Looks up pending delete records through criteria queries on the inherited Hibernate DAO: by
 * address and message UID for a single record, or by address alone for all of them.
 */
package com.valdador.plugin.efaktura.dao.mailtodelete;

import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.mailtodelete.MailToDelete;

import java.util.List;
import java.util.Optional;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class MailToDeleteDaoImpl extends EfakturaHibernateEditableDao<MailToDelete, Long> implements MailToDeleteDao {

	@Override
	public Optional<MailToDelete> findByEmailAndMessageUid(String email, String messageUid) {
		DetachedCriteria criteria = DetachedCriteria.forClass(MailToDelete.class);
		criteria.add(Restrictions.eq("email", email));
		criteria.add(Restrictions.eq("messageUid", messageUid));
		// Both equality restrictions must hold; Optional.ofNullable turns a null from findOne,
		// meaning no such record, into an empty Optional.
		return Optional.ofNullable(findOne(criteria));
	}

	@Override
	public List<MailToDelete> findAllByEmail(String email) {
		DetachedCriteria criteria = DetachedCriteria.forClass(MailToDelete.class);
		criteria.add(Restrictions.eq("email", email));
		// Returns all records for the address, so a caller can work through every pending deletion
		// of one mailbox.
		return findByCriteria(criteria);
	}

}
