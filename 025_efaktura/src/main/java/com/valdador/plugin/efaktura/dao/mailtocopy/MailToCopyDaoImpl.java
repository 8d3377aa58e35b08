/*
 * Looks up pending copy records by mailbox address, and by address plus message UID, through
 * criteria queries on the inherited Hibernate DAO.
 */
package com.valdador.plugin.efaktura.dao.mailtocopy;

import com.valdador.plugin.efaktura.dao.EfakturaHibernateEditableDao;
import com.valdador.plugin.efaktura.model.mailtocopy.MailToCopy;

import java.util.List;
import java.util.Optional;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository
public class MailToCopyDaoImpl extends EfakturaHibernateEditableDao<MailToCopy, Long> implements MailToCopyDao {

	@Override
	public Optional<MailToCopy> findByEmailAndMessageUid(String email, String messageUid) {
		DetachedCriteria criteria = DetachedCriteria.forClass(MailToCopy.class);
		criteria.add(Restrictions.eq("email", email));
		criteria.add(Restrictions.eq("messageUid", messageUid));
		// Optional.ofNullable turns a null from findOne, meaning no match, into an empty Optional;
		// both restrictions must hold for a row to match.
		return Optional.ofNullable(findOne(criteria));
	}

	@Override
	public List<MailToCopy> findAllByEmail(String email) {
		DetachedCriteria criteria = DetachedCriteria.forClass(MailToCopy.class);
		criteria.add(Restrictions.eq("email", email));
		// Every row for the address is returned, and a mailbox with none gives an empty result.
		return findByCriteria(criteria);
	}

}
