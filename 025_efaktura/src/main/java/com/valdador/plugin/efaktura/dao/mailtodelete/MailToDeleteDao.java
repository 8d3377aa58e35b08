/*
 * Lookups of pending delete records by mailbox address, either for one message UID or for all
 * messages.
 */
package com.valdador.plugin.efaktura.dao.mailtodelete;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.mailtodelete.MailToDelete;

import java.util.List;
import java.util.Optional;

/**
 * Messages still to be deleted from their mailbox.
 */
public interface MailToDeleteDao extends EfakturaEditableDao<MailToDelete, Long> {

	Optional<MailToDelete> findByEmailAndMessageUid(String email, String messageUid);

	List<MailToDelete> findAllByEmail(String email);

}
