package com.valdador.plugin.efaktura.service.mailtocopy;

import com.valdador.plugin.efaktura.model.mailtocopy.MailToCopy;
import com.valdador.plugin.efaktura.util.mailtocopy.UidTypePair;

import java.util.List;

/**
 * Messages whose copy to a mailbox folder is pending, so a failed copy is tried again on the next
 * run.
 */
public interface MailToCopyService {

	void add(MailToCopy mailToCopy);

	void remove(String email, String messageUid);

	List<UidTypePair> getMessageUidTypePairs(String email);

}
