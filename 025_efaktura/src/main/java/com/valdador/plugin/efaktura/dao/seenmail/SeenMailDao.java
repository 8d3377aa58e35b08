/*
 * Lookups of seen-mail records by address, for one message UID or a list of them, plus removal of
 * all records of one address and reading of old seen-mail rows.
 */
package com.valdador.plugin.efaktura.dao.seenmail;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.seenmail.OldSeenMail;
import com.valdador.plugin.efaktura.model.seenmail.SeenMail;

import java.util.List;
import java.util.Optional;

/**
 * Message UIDs already read, per mailbox address.
 */
public interface SeenMailDao extends EfakturaEditableDao<SeenMail, Long> {

	/**
	 * Takes a whole list of UIDs so that one query can check a batch of messages.
	 */
	List<SeenMail> findAllByEmailAndMessageUids(String email, List<String> messageUids);

	Optional<SeenMail> findByEmailAndMessageUid(String email, String messageUid);

	void deleteAllByEmail(String email);

	List<OldSeenMail> findAllOldSeenMails();

}
