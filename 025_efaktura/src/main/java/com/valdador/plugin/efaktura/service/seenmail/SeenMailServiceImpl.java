/*
 * Records which messages each mailbox has read, keyed by mailbox address and message UID, and
 * looks them up or deletes them through SeenMailDao.
 */
package com.valdador.plugin.efaktura.service.seenmail;

import com.valdador.plugin.efaktura.dao.seenmail.SeenMailDao;
import com.valdador.plugin.efaktura.model.seenmail.SeenMail;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SeenMailServiceImpl implements SeenMailService {

	@Autowired
	private SeenMailDao seenMailDao;

	@Override
	public boolean wasSeen(String email, String messageUid) {
		// True as soon as a row exists for the pair.
		return seenMailDao.findByEmailAndMessageUid(email, messageUid).isPresent();
	}

	@Override
	public void add(SeenMail seenMail) {
		// Saves without checking for an existing row, so the same pair can be stored twice unless
		// the caller checks wasSeen first.
		seenMailDao.save(seenMail);
	}

	@Override
	public void deleteByEmailAndMessageUid(String email, String messageUid) {
		// Does nothing when no row matches.
		seenMailDao.findByEmailAndMessageUid(email, messageUid).ifPresent(seenMailDao::delete);
	}

	@Override
	public void deleteAllByEmail(String email) {
		seenMailDao.deleteAllByEmail(email);
	}

	@Override
	public List<SeenMail> getSeenMails(String email, List<String> messageUids) {
		return seenMailDao.findAllByEmailAndMessageUids(email, messageUids);
	}

}
