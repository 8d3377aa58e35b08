package com.valdador.plugin.efaktura.service.seenmail;

import com.valdador.plugin.efaktura.model.seenmail.SeenMail;

import java.util.List;

/**
 * Messages already read from a mailbox, by mailbox address and message UID.
 */
public interface SeenMailService {

	boolean wasSeen(String email, String messageUid);

	void add(SeenMail seenMail);

	void deleteByEmailAndMessageUid(String email, String messageUid);

	void deleteAllByEmail(String email);

	List<SeenMail> getSeenMails(String email, List<String> messageUids);

}
