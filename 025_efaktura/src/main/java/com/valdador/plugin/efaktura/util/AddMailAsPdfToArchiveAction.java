/*
 * Archives one email converted to PDF and attaches metadata to it in a given document class.
 * addMailAsPdf collects "indexId;value" pairs for sender, CC, message id and mailbox, and
 * optionally from the subject's structure. It then converts the message with an
 * EmailToPdfConverterImpl and passes file and pairs to
 * AddAttachmentsToArchiveAction.preparationsForAdding. Every failure is caught and logged, so the
 * method never throws.
 */
package com.valdador.plugin.efaktura.util;

import com.valdador.plugin.efaktura.util.emailtopdf.EmailToPdfConverter;
import com.valdador.plugin.efaktura.util.emailtopdf.EmailToPdfConverterImpl;
import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.mail.Address;
import javax.mail.Message;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.log4j.Logger;

public class AddMailAsPdfToArchiveAction {
	public static Logger log = Logger.getLogger(AddMailAsPdfToArchiveAction.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");

	/**
	 * Metoda dodaje wskazana wiadomosc email jako plik pdf do archiwum.
	 * 
	 * @param message
	 * @param messageFromMailbox
	 * @param msgId
	 * @param additionalOptions
	 * @param archiveClass
	 */
	public static void addMailAsPdf(Message message, Message messageFromMailbox, String msgId, AdditionalOptions additionalOptions, String archiveClass) {
		log.trace("******************** addMailAsPdf(Message, Message, msgId=" + msgId + ", AdditionalOptions, archiveClass=" + archiveClass + ") ********************");
		File file = null;
		String fileId = "";
		AddResult addResult = new AddResult();
		// Entries have the form "indexId;value"; the set drops exact duplicates and keeps no
		// order.
		Set<String> indexes = new HashSet<>();

		// Wraps the whole method: a missing PDF ends up in the PlusEFakturaException branch as a
		// warning, and anything else is logged as an error.
		try {
			log.info("Dodawanie wiadomosci jako pdf do archiwum do klasy dokumentow " + archiveClass);
			clientLog.info("Dodawanie wiadomosci jako pdf do archiwum do klasy dokumentow " + archiveClass);

			// Zmienna przechowuje poprawna nazwe parametru z pliku xml
			String emailIndex = additionalOptions.getEmailToIndexForMailAsPdf();
			String ccIndex = additionalOptions.getCcToIndexForMailAsPdf();
			String msgIdIndex = additionalOptions.getMessageIdToIndexForMailAsPdf();
			String mailboxIndex = additionalOptions.getMailboxToIndexForMailAsPdf();

			String emailAddress = "";

			// Wyciagniecie adres Email
			Address[] addresses = message.getFrom();
			// Only the first From address is used, taken in its full string form. It is reduced to
			// the bare address below, and only when the sender index exists.
			if (ArrayUtils.isNotEmpty(addresses))
				emailAddress = addresses[0].toString();

			try {
				if (StringUtils.isNotBlank(emailIndex)) {
					String emailIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, emailIndex);
					if (!emailIndexId.equalsIgnoreCase("-1")) {
						emailAddress = PlusEFakturaTools.getAddressFromString(emailAddress);
						// defaultIfEmpty replaces only null or "" with "N/A", so a value made only
						// of spaces is stored as it is; the CC value below follows the same rule.
						emailAddress = StringUtils.defaultIfEmpty(emailAddress, "N/A");
						indexes.add(emailIndexId + ";" + emailAddress);
					} else {
						log.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
						clientLog.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					}
				}
				if (StringUtils.isNotBlank(ccIndex)) {
					String ccIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, ccIndex);
					if (!ccIndexId.equalsIgnoreCase("-1")) {
						String cc = PlusEFakturaTools.getCc(message);
						cc = StringUtils.defaultIfEmpty(cc, "N/A");
						indexes.add(ccIndexId + ";" + cc);
					} else {
						log.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
						clientLog.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					}
				}
				if (StringUtils.isNotBlank(msgIdIndex)) {
					String msgIdIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, msgIdIndex);
					if (!msgIdIndexId.equalsIgnoreCase("-1")) {
						indexes.add(msgIdIndexId + ";" + msgId);
					} else {
						log.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
						clientLog.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					}
				}
				if (StringUtils.isNotBlank(mailboxIndex)) {
					String mailboxIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, mailboxIndex);
					if (!mailboxIndexId.equalsIgnoreCase("-1")) {
						// Taken from the configured mailbox address in the options rather than
						// from the message.
						indexes.add(mailboxIndexId + ";" + additionalOptions.getMailboxAddress());
					} else {
						log.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
						clientLog.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					}
				}

				// Metadane tworzone ze struktury tematu
				if (shouldResolveSubjectAsIndexes(additionalOptions)) {
					// The subject is only decoded, with no random fallback, so an empty subject is
					// passed to the resolver as is.
					String emailSubject = PlusEFakturaTools.decodeText(message.getSubject(), false);
					SubjectAsIndexesResolver subjectAsIndexesResolver = new SubjectAsIndexesResolver(
							additionalOptions.getSubjectAsIndexesDelimiterForMailAsPdf(),
							additionalOptions.getSubjectAsIndexesSequenceForMailAsPdf(),
							emailSubject, archiveClass, additionalOptions);
					indexes.addAll(subjectAsIndexesResolver.resolve());
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}

			// Zapisanie wiadomosci email na dysk w formacie pdf
			file = convertMailToPdf(message, additionalOptions);

			// Caught by the outer handler at the end of the method, which logs it as a warning and
			// returns.
			if (file == null || !file.exists())
				throw new PlusEFakturaException("Brak pliku tymczasowego. Wstrzymano dodawanie pliku wiadomosci jako pdf do archiwum");

			// Dodawanie wiadomosci jako pdf do archiwum
			fileId = AddAttachmentsToArchiveAction.preparationsForAdding(messageFromMailbox, file, indexes, archiveClass, additionalOptions, addResult);

			// "-1" and "-2" both mean the add failed; the method logs the status from addResult
			// and returns normally.
			if (fileId.equalsIgnoreCase("-1") || fileId.equalsIgnoreCase("-2")) {
				log.warn("Zapis wiadomosci jako pdf do klasy dokumentow " + archiveClass + " zakonczony niepowodzeniem. Status bledu: " + addResult.getMsgStatus());
				clientLog.warn("Zapis wiadomosci jako pdf do klasy dokumentow " + archiveClass + " zakonczony niepowodzeniem. Status bledu: " + addResult.getMsgStatus());
				return;
			}
			log.info("Zapis wiadomosci jako pdf do klasy dokumentow " + archiveClass + " zakonczony powodzeniem");
			clientLog.info("Zapis wiadomosci jako pdf do klasy dokumentow " + archiveClass + " zakonczony powodzeniem");
		} catch (PlusEFakturaException e) {
			log.warn(e.getMessage());
			clientLog.warn(e.getMessage());
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}

	private static File convertMailToPdf(Message message, AdditionalOptions additionalOptions) {
		// A new converter is created on every call; nothing is cached between messages.
		EmailToPdfConverter emailToPdfConverter = new EmailToPdfConverterImpl();
		return emailToPdfConverter.convert(message, additionalOptions);
	}

	/**
	 * Same rule as in the eml action, "TRUE" ignoring case plus a non-blank delimiter and
	 * sequence, but it reads the separate options configured for mail-as-PDF archiving.
	 */
	private static boolean shouldResolveSubjectAsIndexes(AdditionalOptions additionalOptions) {
		return StringUtils.equalsIgnoreCase(additionalOptions.getSubjectAsIndexesForMailAsPdf(), "TRUE")
				&& StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesDelimiterForMailAsPdf())
				&& StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesSequenceForMailAsPdf());
	}
}
