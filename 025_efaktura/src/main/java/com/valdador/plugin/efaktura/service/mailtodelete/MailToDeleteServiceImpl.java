/*
 * Tracks messages still waiting to be deleted, with one row per mailbox address and message UID:
 * add skips a pair that already has a row, remove deletes the row when present, and getMessageUids
 * lists a mailbox's pending UIDs.
 */
package com.valdador.plugin.efaktura.service.mailtodelete;

import com.valdador.plugin.efaktura.dao.mailtodelete.MailToDeleteDao;
import com.valdador.plugin.efaktura.model.mailtodelete.MailToDelete;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MailToDeleteServiceImpl implements MailToDeleteService {

	@Autowired
	private MailToDeleteDao mailToDeleteDao;

	/**
	 * A message still pending from an earlier run already has its row.
	 */
	@Override
	public void add(MailToDelete mailToDelete) {
		if (!mailToDeleteDao.findByEmailAndMessageUid(mailToDelete.getEmail(), mailToDelete.getMessageUid()).isPresent()) {
			mailToDeleteDao.save(mailToDelete);
		}
	}

	@Override
	public void remove(String email, String messageUid) {
		// Does nothing when the pair has no row.
		mailToDeleteDao.findByEmailAndMessageUid(email, messageUid).ifPresent(mailToDeleteDao::delete);
	}

	@Override
	public List<String> getMessageUids(String email) {
		// Only the UIDs are returned, in the order the DAO gives the rows.
		return mailToDeleteDao.findAllByEmail(email).stream().map(MailToDelete::getMessageUid).collect(Collectors.toList());
	}

}
