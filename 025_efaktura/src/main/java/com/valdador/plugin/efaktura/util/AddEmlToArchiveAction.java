/*
 * Archives one email as a raw .eml file and attaches searchable metadata ("indexes") to it in a
 * given document class. addEml resolves each configured index name to an index id, collects
 * "id;value" pairs from the message's sender, CC, sent date, subject, body, extension, message id
 * and mailbox, and optionally from the subject's structure. It then calls save to write the
 * message to a randomly named temp file, and passes file and pairs to
 * AddAttachmentsToArchiveAction.preparationsForAdding. Metadata errors are only logged, but a
 * missing temp file aborts the call with an exception.
 */
package com.valdador.plugin.efaktura.util;

import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.mail.Message;
import javax.mail.internet.MimeUtility;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.log4j.Logger;

/**
 * Holds no instance state; both entry points are static and all per-call data lives in local
 * variables.
 */
public class AddEmlToArchiveAction {
	public static Logger log = Logger.getLogger(AddEmlToArchiveAction.class);
	/**
	 * Every info and warning message below goes to both log and clientLog, while errors with stack
	 * traces go only to log.
	 */
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");

	/**
	 * Metoda dodaje wskazana wiadomosc email jako plik eml do archiwum.
	 * 
	 * @param message
	 * @param messageFromMailbox
	 * @param msgId
	 * @param additionalOptions
	 * @param archiveClass
	 * @throws Exception
	 */
	public static void addEml(Message message, Message messageFromMailbox, String msgId, AdditionalOptions additionalOptions, String archiveClass) throws Exception {
		log.trace("******************** AddEml(Message, Message, msgId=" + msgId + ", AdditionalOptions, archiveClass=" + archiveClass + ") ********************");
		File emlFile = null;
		String fileId = "";
		// Filled in by preparationsForAdding; only its status is read, and only when archiving
		// fails.
		AddResult addResult = new AddResult();
		// Each entry has the form "indexId;value". A HashSet drops exact duplicates and keeps no
		// order.
		Set<String> indexesMail = new HashSet<>();
		String emailAddress = "";
		String subject = "";
		String nameOfTheFile = "";
		// Used both as the temp file suffix and as the value of the extension index.
		String extension = "eml";
		log.info("Dodawanie pliku eml do archiwum do klasy dokumentow " + archiveClass);
		clientLog.info("Dodawanie pliku eml do archiwum do klasy dokumentow " + archiveClass);

		// Zmienna przechowuje poprawna nazwe parametru z pliku xml
		String emailIndex = additionalOptions.getEmailToIndexForMail();
		String ccIndex = additionalOptions.getCcToIndexForMail();
		String dateIndex = additionalOptions.getDateToIndexForMail();
		String subjectIndex = additionalOptions.getSubjectToIndexForMail();
		String contentIndex = additionalOptions.getContentToIndexForMail();
		String fileNameIndex = additionalOptions.getFileNameToIndexForMail();
		String extIndex = additionalOptions.getExtensionToIndexForMail();
		String msgIdIndex = additionalOptions.getMessageIdToIndexForMail();
		String mailboxIndex = additionalOptions.getMailboxToIndexForMail();

		// Wyciagniecie adresu Email
		emailAddress = PlusEFakturaTools.getFrom(message, additionalOptions);

		// Wyciagniecie tematu wiadomosci
		subject = PlusEFakturaTools.decodeText(message.getSubject(), false);

		// An empty or whitespace-only subject is replaced by a random non-negative number, so the
		// subject index and the subject-as-indexes step below always get a value.
		if (StringUtils.isBlank(subject)) {
			// Temat wiadomosci sie nie wyswietli. Zostanie wygenerowany losowo
			SecureRandom random = new SecureRandom();
			long longRandom = random.nextLong();
			// Math.abs(Long.MIN_VALUE) overflows and stays negative, so that single value is
			// mapped to 0. Any other negative draw, for example -42, becomes "42".
			if (longRandom == Long.MIN_VALUE)
				longRandom = 0;
			else
				longRandom = Math.abs(longRandom);
			subject = String.valueOf(longRandom);
		}
		// Losowa nazwa pliku
		nameOfTheFile = RandomStringUtils.randomAlphanumeric(32) + "." + extension;

		// Zapisanie metadanych wiadomosci email jako metadane archiwum
		try {
			// Metadane email
			if (StringUtils.isNotBlank(emailIndex)) {
				String emailIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, emailIndex);
				// getIndexIdForDocClass returns "-1" when the named index does not exist in this
				// document class; such an index is skipped with a warning instead of failing the
				// whole call.
				if (!emailIndexId.equalsIgnoreCase("-1")) {
					// A blank sender is stored as "N/A" so the index still receives a value; the
					// CC index below uses the same rule.
					if (StringUtils.isBlank(emailAddress))
						emailAddress = "N/A";
					indexesMail.add(emailIndexId + ";" + emailAddress);
				} else {
					log.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
			if (StringUtils.isNotBlank(ccIndex)) {
				String ccIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, ccIndex);
				if (!ccIndexId.equalsIgnoreCase("-1")) {
					String cc = PlusEFakturaTools.getCc(message);
					if (StringUtils.isBlank(cc))
						cc = "N/A";
					indexesMail.add(ccIndexId + ";" + cc);
				} else {
					log.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
			if (StringUtils.isNotBlank(dateIndex)) {
				String dateIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, dateIndex);
				if (!dateIndexId.equalsIgnoreCase("-1")) {
					Date dateNew = message.getSentDate();
					// Formats as year-month-day hour:minute:second with a 24-hour clock; a message
					// without a sent date gets "N/A".
					SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					if (dateNew != null)
						indexesMail.add(dateIndexId + ";" + newFormat.format(dateNew));
					else
						indexesMail.add(dateIndexId + ";" + "N/A");
				} else {
					log.warn("Indeks o nazwie " + dateIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + dateIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
			if (StringUtils.isNotBlank(subjectIndex)) {
				String subjectIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, subjectIndex);
				if (!subjectIndexId.equalsIgnoreCase("-1")) {
					indexesMail.add(subjectIndexId + ";" + subject);
				} else {
					log.warn("Indeks o nazwie " + subjectIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + subjectIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
			if (StringUtils.isNotBlank(contentIndex)) {
				String contentIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, contentIndex);
				if (!contentIndexId.equalsIgnoreCase("-1")) {
					// The body is passed through verifyEmailContent before it is stored, unlike
					// the other values, which are stored as read.
					String emailContent = PlusEFakturaTools.getMessageContent(message);
					emailContent = PlusEFakturaTools.verifyEmailContent(emailContent);
					indexesMail.add(contentIndexId + ";" + emailContent);
				} else {
					log.warn("Indeks o nazwie " + contentIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + contentIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
			if (StringUtils.isNotBlank(extIndex)) {
				String extIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, extIndex);
				if (!extIndexId.equalsIgnoreCase("-1")) {
					indexesMail.add(extIndexId + ";" + extension);
				} else {
					log.warn("Indeks o nazwie " + extIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + extIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
			if (StringUtils.isNotBlank(msgIdIndex)) {
				String msgIdIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, msgIdIndex);
				if (!msgIdIndexId.equalsIgnoreCase("-1")) {
					indexesMail.add(msgIdIndexId + ";" + msgId);
				} else {
					log.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
			if (StringUtils.isNotBlank(mailboxIndex)) {
				String mailboxIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, mailboxIndex);
				if (!mailboxIndexId.equalsIgnoreCase("-1")) {
					// The value comes from the configured mailbox address in the options, not from
					// the message headers.
					indexesMail.add(mailboxIndexId + ";" + additionalOptions.getMailboxAddress());
				} else {
					log.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}

			// Metadane tworzone ze struktury tematu
			if (shouldResolveSubjectAsIndexes(additionalOptions)) {
				// Receives the subject after the random fallback above, so a blank subject is
				// parsed as that generated number.
				SubjectAsIndexesResolver subjectAsIndexesResolver = new SubjectAsIndexesResolver(
						additionalOptions.getSubjectAsIndexesDelimiterForMail(),
						additionalOptions.getSubjectAsIndexesSequenceForMail(),
						subject, archiveClass, additionalOptions);
				indexesMail.addAll(subjectAsIndexesResolver.resolve());
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

		// Zapisanie wiadomosci email na dysk
		emlFile = save(message, nameOfTheFile, additionalOptions);

		// save returns null on every failure it catches, so this check stops the call with an
		// exception that propagates to the caller.
		if (emlFile == null || !emlFile.exists())
			throw new PlusEFakturaException("Brak pliku tymczasowego. Wstrzymano dodawanie pliku eml do archiwum");

		try {
			// Handled only after save because the value is the saved file's name, for the random
			// names above the same 36-character string.
			if (StringUtils.isNotBlank(fileNameIndex)) {
				// Dodawanie nazwy pliku do wskazanego indeksu
				String attachmentNameIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, fileNameIndex);
				if (!attachmentNameIndexId.equalsIgnoreCase("-1")) {
					indexesMail.add(attachmentNameIndexId + ";" + emlFile.getName());
				} else {
					log.warn("Indeks o nazwie " + fileNameIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
					clientLog.warn("Indeks o nazwie " + fileNameIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		// Hands over the file and all collected pairs; messageFromMailbox is passed through
		// untouched, while the metadata was read from message.
		fileId = AddAttachmentsToArchiveAction.preparationsForAdding(messageFromMailbox, emlFile, indexesMail, archiveClass, additionalOptions, addResult);

		// "-1" and "-2" both signal a failed add. The method then only logs and returns normally,
		// so callers cannot tell success from failure by exceptions.
		if (fileId.equalsIgnoreCase("-1") || fileId.equalsIgnoreCase("-2")) {
			log.warn("Zapis pliku eml do klasy dokumentow " + archiveClass + " zakonczony niepowodzeniem. Status bledu: " + addResult.getMsgStatus());
			clientLog.warn("Zapis pliku eml do klasy dokumentow " + archiveClass + " zakonczony niepowodzeniem. Status bledu: " + addResult.getMsgStatus());
			return;
		}
		log.info("Zapis pliku eml do klasy dokumentow " + archiveClass + " zakonczony powodzeniem");
		clientLog.info("Zapis pliku eml do klasy dokumentow " + archiveClass + " zakonczony powodzeniem");
	}

	/**
	 * Metoda zapisuje plik email jako eml na dysk
	 * 
	 * @param message
	 * @param fileName
	 * @param additionalOptions
	 * @return
	 */
	protected static File save(Message message, String fileName, AdditionalOptions additionalOptions) {
		log.trace("******************** Save(Message, fileName=" + fileName + ", AdditionalOptions) ********************");
		String fullDirPath = "";
		File emlFile = null;
		OutputStream out = null;

		// Returns null, without throwing, when the file cannot be created or written. A blank
		// fileName skips everything and also yields null.
		try {
			if (StringUtils.isNotBlank(fileName)) {

				// Zamiana niedozwolonych znakow w nazwie pliku
				fileName = PlusEFakturaTools.convertBackslashesToSlashes(fileName);
				// Backslashes are first turned into slashes, so together with the slashes they
				// become underscores, as do : * ? < > | and double quotes; "a\b:c" becomes
				// "a_b_c".
				fileName = fileName.replaceAll("[/]", "_");
				fileName = fileName.replaceAll(":", "_");
				fileName = fileName.replaceAll("[*]", "_");
				fileName = fileName.replaceAll("[?]", "_");
				fileName = fileName.replaceAll("<", "_");
				fileName = fileName.replaceAll(">", "_");
				fileName = fileName.replaceAll("[|]", "_");
				fileName = fileName.replaceAll("\"", "_");

				// Zamiana tabulacji i znaku nowej lini na spacje
				fileName = fileName.replaceAll("\t", " ");
				// Tabs and line feeds become spaces while carriage returns are removed, so
				// "a\r\nb" becomes "a b". Later steps then strip non-ASCII and the remaining
				// control and format characters.
				fileName = fileName.replaceAll("\n", " ");
				// Usuniecie pojedynczych carriage return
				fileName = fileName.replaceAll("\r", "");

				// Usuniecie z nazwy pliku znakow spoza ASCII
				fileName = fileName.replaceAll("[^\\x00-\\x7F]", "");

				// Usuniecie kontrolnych znakow bez
				// CR('\r'=0x0D) i LF('\n'=0x0A)
				fileName = fileName.replaceAll("[\\p{Cntrl}&&[^\r\n\t]]", "");

				// Usuniecie wszystkich niewyswietlanych znakow
				fileName = fileName.replaceAll("\\p{C}", "");

				// Dekodowanie zakodowanych fragmentow w nazwie pliku
				fileName = MimeUtility.decodeText(fileName);

				// Sciezka do katalogu tymczasowego
				fullDirPath = additionalOptions.getDirPathForTempFile();
				// Adds the separator only when missing, so "tmp" and "tmp/" both give "tmp/"
				// followed by the file name.
				if (!fullDirPath.endsWith("/"))
					fullDirPath += "/";
				fullDirPath += fileName;
				log.debug("Sciezka do pliku tymczasowego: " + fullDirPath);

				// Utworzenie pliku
				emlFile = new File(fullDirPath);
				// createNewFile returns false for an existing file, so a leftover file with the
				// same name is deleted first.
				if (emlFile.exists())
					emlFile.delete();
				boolean created = emlFile.createNewFile();
				// This exception is caught a few lines below, logged as a warning, and turned into
				// a null result.
				if (!created || !emlFile.exists())
					throw new PlusEFakturaException("Nie utworzono pliku tymczasowego dla pliku eml " + fileName);

				out = new FileOutputStream(emlFile);

				// On ArrayIndexOutOfBoundsException the folder from the options goes through the
				// Workaround call and the write is retried once. A second failure falls into the
				// generic catch and yields null.
				try {
					message.writeTo(out);
				} catch (ArrayIndexOutOfBoundsException outOfBoundsException) {
					Workaround.imapMessageNumberOutOfBounds(additionalOptions.getFolder());
					message.writeTo(out);
				}
			}
		} catch (PlusEFakturaException e) {
			// Expected failures are logged as warnings to both logs; any other exception is logged
			// as an error with its stack trace. Both paths return null.
			log.warn(e.getMessage());
			clientLog.warn(e.getMessage());
			return null;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return null;
		} finally {
			// Runs on every path, including the early null returns, so the stream is always
			// flushed and closed when it was opened. Errors while closing are only logged.
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
		return emlFile;
	}

	/**
	 * True only when the flag equals "TRUE" ignoring case (so "true" or "True") and both delimiter
	 * and sequence are non-blank. A null flag gives false. It reads the options meant for eml
	 * archiving.
	 */
	private static boolean shouldResolveSubjectAsIndexes(AdditionalOptions additionalOptions) {
		return StringUtils.equalsIgnoreCase(additionalOptions.getSubjectAsIndexesForMail(), "TRUE")
				&& StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesDelimiterForMail())
				&& StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesSequenceForMail());
	}
}
