package com.valdador.plugin.efaktura.util;

import javax.mail.Folder;
import javax.mail.MessagingException;

import org.apache.log4j.Logger;

/**
 * Work-arounds of mail server faults.
 */
public class Workaround {

	public static Logger log = Logger.getLogger(Workaround.class);

	private Workaround() {
	}

	/**
	 * An IMAP folder whose message numbers changed on the server (messages expunged by another
	 * client) makes reading a message fail with ArrayIndexOutOfBoundsException. Reopening the
	 * folder renumbers its messages, so the caller's next read succeeds. Failures are only logged.
	 */
	public static void imapMessageNumberOutOfBounds(Folder folder) {
		if (folder == null) {
			return;
		}
		try {
			log.warn("Niezgodnosc numerow wiadomosci w folderze " + folder.getFullName() + ". Ponowne otwarcie folderu");
			if (folder.isOpen()) {
				folder.close(false);
			}
			folder.open(Folder.READ_WRITE);
		} catch (MessagingException exception) {
			log.error(exception.getMessage(), exception);
		}
	}
}
