package com.valdador.plugin.efaktura.service.mailtodelete;

import com.valdador.plugin.efaktura.model.mailtodelete.MailToDelete;

import java.util.List;

/**
 * Messages whose deletion from the mailbox is pending, so a failed deletion is tried again on the
 * next run.
 */
public interface MailToDeleteService {

	void add(MailToDelete mailToDelete);

	void remove(String email, String messageUid);

	List<String> getMessageUids(String email);

}
