/*
 * Tracks messages still waiting to be copied through MailToCopyDao, with one row per mailbox
 * address and message UID. add updates the row if it exists or inserts it otherwise, and remove
 * deletes the row when one is found. getMessageUidTypePairs turns a mailbox's rows into pairs of
 * UID and type for the next attempt.
 */
package com.valdador.plugin.efaktura.service.mailtocopy;

import com.valdador.plugin.efaktura.dao.mailtocopy.MailToCopyDao;
import com.valdador.plugin.efaktura.model.mailtocopy.MailToCopy;
import com.valdador.plugin.efaktura.util.mailtocopy.UidTypePair;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MailToCopyServiceImpl implements MailToCopyService {

	@Autowired
	private MailToCopyDao mailToCopyDao;

	/**
	 * A message still pending from an earlier run keeps its row, which takes the new type.
	 */
	@Override
	public void add(MailToCopy mailToCopy) {
		Optional<MailToCopy> existing = mailToCopyDao.findByEmailAndMessageUid(mailToCopy.getEmail(), mailToCopy.getMessageUid());
		if (existing.isPresent()) {
			existing.get().setMailType(mailToCopy.getMailType());
			mailToCopyDao.update(existing.get());
		} else {
			mailToCopyDao.save(mailToCopy);
		}
	}

	@Override
	public void remove(String email, String messageUid) {
		// Does nothing when no row matches, so removing the same message twice causes no error.
		mailToCopyDao.findByEmailAndMessageUid(email, messageUid).ifPresent(mailToCopyDao::delete);
	}

	@Override
	public List<UidTypePair> getMessageUidTypePairs(String email) {
		// Each row becomes a new UidTypePair, in the order the DAO returns the rows, and a mailbox
		// with no rows gives an empty list.
		return mailToCopyDao.findAllByEmail(email).stream().map(mailToCopy -> {
			UidTypePair pair = new UidTypePair();
			pair.setMessageUid(mailToCopy.getMessageUid());
			pair.setMailType(mailToCopy.getMailType());
			return pair;
		}).collect(Collectors.toList());
	}

}
