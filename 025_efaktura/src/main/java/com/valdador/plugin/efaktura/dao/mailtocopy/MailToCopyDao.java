package com.valdador.plugin.efaktura.dao.mailtocopy;

import com.valdador.plugin.efaktura.dao.EfakturaEditableDao;
import com.valdador.plugin.efaktura.model.mailtocopy.MailToCopy;

import java.util.List;
import java.util.Optional;

/**
 * Messages still to be copied to a folder of their mailbox.
 */
public interface MailToCopyDao extends EfakturaEditableDao<MailToCopy, Long> {

	Optional<MailToCopy> findByEmailAndMessageUid(String email, String messageUid);

	List<MailToCopy> findAllByEmail(String email);

}
