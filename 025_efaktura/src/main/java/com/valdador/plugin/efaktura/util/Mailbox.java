/*
 * Polls one mailbox over POP3 or IMAP and feeds each new message through the archive, forward,
 * copy and delete steps that the INI settings switch on, then writes one report row per message.
 * getMessagesFromMailbox opens the store and folder and parks both in AdditionalOptions, so
 * verifyFolder, copyMessage, removeMessage and finishConnection all act on that one shared
 * connection and are only valid after it has run. Copy and delete intents are written to tables
 * before each attempt and removed after success. controlMessages then reconnects and retries
 * whatever rows are left. Deletions only flag messages; they take effect when finishConnection
 * closes the folder with expunge.
 */
package com.valdador.plugin.efaktura.util;

import com.google.common.collect.Lists;
import com.plusmpm.database.dbspecific.NativeDatabase;
import com.plusmpm.ini.INIFile;
import com.sun.mail.imap.IMAPSSLStore;
import com.sun.mail.pop3.POP3SSLStore;
import com.sun.mail.util.FolderClosedIOException;
import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.model.mailtocopy.MailToCopy;
import com.valdador.plugin.efaktura.model.mailtodelete.MailToDelete;
import com.valdador.plugin.efaktura.model.report.Report;
import com.valdador.plugin.efaktura.model.seenmail.SeenMail;
import com.valdador.plugin.efaktura.service.mailtocopy.MailToCopyService;
import com.valdador.plugin.efaktura.service.mailtodelete.MailToDeleteService;
import com.valdador.plugin.efaktura.service.report.ReportService;
import com.valdador.plugin.efaktura.service.seenmail.SeenMailService;
import com.valdador.plugin.efaktura.util.exception.IndexesMappingException;
import com.valdador.plugin.efaktura.util.exception.LicenseException;
import com.valdador.plugin.efaktura.util.exception.PlusEFakturaException;
import com.valdador.plugin.efaktura.util.mailtocopy.UidTypePair;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.database.DBUtils;
import com.valdador.pwfl.util.SpringContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import javax.mail.Authenticator;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.URLName;
import javax.mail.internet.MimeMessage;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.log4j.Logger;

/**
 * Extends Authenticator so the instance itself can be handed to Session.getInstance. JavaMail then
 * calls getPasswordAuthentication, which returns the credentials most recently stored in the
 * authentication field.
 */
public class Mailbox extends Authenticator {

	public static Logger log = Logger.getLogger(Mailbox.class);
	/**
	 * A second, named logger that receives a shorter user-facing copy of the main progress and
	 * warning messages written to log.
	 */
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");
	/**
	 * The same "-1" value serves two checks: a message UID equal to it is treated as unreadable
	 * and skipped, and an archive document id equal to it marks an attachment that failed to
	 * archive.
	 */
	private static final String FORBIDDEN_UID = "-1";
	/**
	 * Upper bound on UIDs sent in one seen-mail query; for example 12000 UIDs are looked up in
	 * three queries of 5000, 5000 and 2000.
	 */
	private static final int IN_PARTITION_SIZE = 5000;
	
	/**
	 * Set by getMessagesFromMailbox before the session is created and read back by
	 * getPasswordAuthentication; it holds the possibly "recent:"-prefixed user name.
	 */
	PasswordAuthentication authentication;
	/**
	 * Holds the protocol debug stream only while a connection is open; finishConnection closes it
	 * and resets it to null, so each connection opens its own stream.
	 */
	private PrintStream debugOut;
	
	/*
	 * Funkcja sprawdza skrzynke mailowa w poszukiwaniu wiadomosci, po czym przesyla je do odpowiednich akcji
	 */
	public void checkMailbox(INIFile configFile, String sEmail, String sLogin, String sPassword, int iIncomingPort,
			String sOutgoingPort, String sIncomingEmailServer, String sOutgoingEmailServer, String sAuth,
			String sProtocol, String sSSL, String sStartTLS, String sNTLM, String sRecentMode, String sImapPartialFetch,
			String sSharedAccount, String sMailboxFolder, License license, int limitSize) throws LicenseException {
		// Login and password appear in the trace only as literal parameter names, so their values
		// are not written to the log.
		log.trace("********** checkMailbox(sEmail=" + sEmail + ", sLogin, sPassword" + ", iIncomingPort=" + iIncomingPort
		        + ", sOutgoingPort=" + sOutgoingPort + ", sIncomingEmailServer=" + sIncomingEmailServer
		        + ", sOutgoingEmailServer=" + sOutgoingEmailServer + "sAuth=" + sAuth + ", sProtocol=" + sProtocol
		        + ", sSSL=" + sSSL + ", sStartTLS=" + sStartTLS
		        + ", sNTLM=" + sNTLM + ", sRecentMode=" + sRecentMode + ", sImapPartialFetch=" + sImapPartialFetch
		        + ", sSharedAccount=" + sSharedAccount
		        + ", sMailboxFolder=" + sMailboxFolder + ", license, limitSize" + String.valueOf(limitSize)
		        + ") ******************");

		// One-based message number used only in log lines; the unsupported-message loop resets it
		// to 1.
		int counter = 1;
		Report report = null;
		// Taken once per run, so every SeenMail and Report row written in this call carries the
		// same read time.
		Date dateOfRead = (Calendar.getInstance()).getTime();
		// Declared outside the try blocks so the finally block and the later controlMessages call
		// can reach them; the three copy folders stay null unless IMAP copying is configured.
		AdditionalOptions additionalOptions = null;
		ForwardConfig forwardConfig = null;
		FilteredMessages filteringResult = null;
		Folder copyMessagesFolder = null;
		Folder copyUnprocessedMessagesFolder = null;
		Folder copyUnsupportedMessagesFolder = null;

		try {
			// Every feature flag is kept as a raw string and tested with a null-safe,
			// case-insensitive comparison to "TRUE", so any other value, including an absent key,
			// switches the feature off.
			String addAttachmentsToArchive = configFile.getStringProperty("PlusEFakturaConfiguration",
					"AddAttachmentsToArchive");
			String addMailsToArchive = configFile.getStringProperty("PlusEFakturaConfiguration",
					"AddMailsToArchive");
			String addMailAsPdfToArchive = configFile.getStringProperty("PlusEFakturaConfiguration",
					"AddMailAsPdfToArchive");

			String sClassName = configFile.getStringProperty("AddAttachmentsToArchiveAction",
					"DocClassName");
			String emlDocClassName = configFile.getStringProperty("AddMailsToArchiveAction",
					"DocClassName");
			String mailAsPdfDocClassName = configFile.getStringProperty("AddMailAsPdfToArchiveAction",
					"DocClassName");

			DocumentClassService documentClassService = SpringContext.getBean(DocumentClassService.class);
			SeenMailService seenMailService = EfakturaSpringContext.getBean(SeenMailService.class);
			MailToCopyService mailToCopyService = EfakturaSpringContext.getBean(MailToCopyService.class);
			MailToDeleteService mailToDeleteService = EfakturaSpringContext.getBean(MailToDeleteService.class);
			ReportService reportService = EfakturaSpringContext.getBean(ReportService.class);

			// Attachment archiving is the one action that must be valid before connecting: a blank
			// or unknown document class throws PlusEFakturaException. The outer catch logs it as a
			// warning, so no message is read in this run, though controlMessages is still
			// attempted.
			if (StringUtils.equalsIgnoreCase(addAttachmentsToArchive, "TRUE")) {
				if (StringUtils.isBlank(sClassName)) {
					throw new PlusEFakturaException("W pliku konfiguracyjnym modulu Plus E-faktura w sekcji AddAttachmentsToArchiveAction nie okreslono obowiazkowego pola DocClassName");
				} else {
					DocumentClass documentClass = documentClassService.getDocumentClass(sClassName, new String[0]);
					if (documentClass == null) {
						throw new PlusEFakturaException("Klasa dokumentow " + sClassName + " nie istnieje w systemie PlusWorkflow");
					} else {
						log.info("Klasa dokumentow " + sClassName + " istnieje w systemie PlusWorkflow");
					}
				}
			}

			DocumentClass emlDocClassTable = null;
			// Unlike attachments, a missing eml document class only warns; emlDocClassTable stays
			// null and the eml step is then skipped for every message.
			if (StringUtils.equalsIgnoreCase(addMailsToArchive, "TRUE") ) {
				emlDocClassTable = documentClassService.getDocumentClass(emlDocClassName, new String[0]);
				if (emlDocClassTable == null) {
					String message = "Brak klasy dokumentow " + emlDocClassName + " w systemie PlusWorkflow dla archiwizowania wiadomosci e-mail w formie pliku eml. Sprawdz plik konfiguracyjny modulu Plus E-faktura, sekcja AddMailsToArchiveAction, pole DocClassName";
					log.warn(message);
					clientLog.warn(message);
				}
			}

			DocumentClass mailAsPdfDocClass = null;
			// Same rule as for eml: a missing pdf document class leaves mailAsPdfDocClass null,
			// which skips the pdf step later.
			if (StringUtils.equalsIgnoreCase(addMailAsPdfToArchive, "TRUE")) {
				mailAsPdfDocClass = documentClassService.getDocumentClass(mailAsPdfDocClassName, new String[0]);
				if (mailAsPdfDocClass == null) {
					String message = "Brak klasy dokumentow " + mailAsPdfDocClassName + " w systemie PlusWorkflow dla archiwizowania wiadomosci e-mail w formie pliku pdf. Sprawdz plik konfiguracyjny modulu Plus E-faktura, sekcja AddMailAsPdfToArchiveAction, pole DocClassName";
					log.warn(message);
					clientLog.warn(message);
				}
			}

			log.info("Sprawdzanie poczty " + sEmail);
			clientLog.info("Sprawdzanie poczty " + sEmail);
			String debugOutput = configFile.getStringProperty("PlusEFakturaConfiguration", "DebugOutput");

			List<Message> messages = null;
			additionalOptions = new AdditionalOptions();
			// Outgoing-server settings are bundled once here and reused for every forward sent in
			// either message loop.
			forwardConfig = new ForwardConfig(configFile, sEmail, sPassword, sOutgoingEmailServer, sOutgoingPort, sAuth,
				sStartTLS, sSSL, debugOutput);

			// Failures in reading options, connecting or filtering are logged and swallowed here.
			// filteringResult then stays null, both loops are skipped and execution still reaches
			// finishConnection and controlMessages.
			try {
				//POBRANIE NIEZBEDNYCH PARAMETROW Z PLIKU KONFIGURACYJNEGO
				additionalOptions.setDirPathForTempFile(configFile.getStringProperty("PlusEFakturaConfiguration", "DirPathForTempFile"));
				additionalOptions.setDeleteTemporaryFile(configFile.getStringProperty("PlusEFakturaConfiguration", "DeleteTemporaryFile"));
				additionalOptions.setDeleteMessagesAfterRead(configFile.getStringProperty("PlusEFakturaConfiguration", "DeleteMessagesAfterRead"));
				additionalOptions.setCheckOnlyUnseenMessage(configFile.getStringProperty("PlusEFakturaConfiguration", "CheckOnlyUnseenMessages"));
				additionalOptions.setAcceptableExts(configFile.getStringProperty("AddAttachmentsToArchiveAction", "AcceptableExts"));
				additionalOptions.setIgnoredExts(configFile.getStringProperty("AddAttachmentsToArchiveAction", "IgnoredExts"));
				additionalOptions.setAddFileAsNewVerForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "AddFileAsNewVer"));
				additionalOptions.setAddFileAsNewVerForMail(configFile.getStringProperty("AddMailsToArchiveAction", "AddFileAsNewVer"));
				additionalOptions.setDocClassName(configFile.getStringProperty("AddAttachmentsToArchiveAction", "DocClassName"));
				additionalOptions.setDifferentDocClasses(configFile.getStringProperty("AddAttachmentsToArchiveAction", "DifferentDocClasses"));
				additionalOptions.setEmailToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "EmailToIndex"));
				additionalOptions.setEmailToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "EmailToIndex"));
				additionalOptions.setEmailToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "EmailToIndex"));
				additionalOptions.setEmailToIndexForMailAsPdf(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "EmailToIndex"));
				additionalOptions.setCcToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "CCToIndex"));
				additionalOptions.setCcToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "CCToIndex"));
				additionalOptions.setCcToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "CCToIndex"));
				additionalOptions.setCcToIndexForMailAsPdf(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "CCToIndex"));
				additionalOptions.setDateToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "DateToIndex"));
				additionalOptions.setDateToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "DateToIndex"));
				additionalOptions.setDateToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "DateToIndex"));
				additionalOptions.setSubjectToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "SubjectToIndex"));
				additionalOptions.setSubjectToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "SubjectToIndex"));
				additionalOptions.setSubjectToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "SubjectToIndex"));
				additionalOptions.setContentToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "ContentToIndex"));
				additionalOptions.setContentToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "ContentToIndex"));
				additionalOptions.setContentToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "ContentToIndex"));
				additionalOptions.setAttachmentNameToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "AttachmentNameToIndex"));
				additionalOptions.setNonInvoiceAttachmentNameToIndexForAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "AttachmentNameToIndex"));
				additionalOptions.setFileNameToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "FileNameToIndex"));
				additionalOptions.setExtensionToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "ExtensionToIndex"));
				additionalOptions.setExtensionToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "ExtensionToIndex"));
				additionalOptions.setExtensionToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "ExtensionToIndex"));
				additionalOptions.setMessageIdToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "MessageIdToIndex"));
				additionalOptions.setMessageIdToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "MessageIdToIndex"));
				additionalOptions.setMessageIdToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "MessageIdToIndex"));
				additionalOptions.setMessageIdToIndexForMailAsPdf(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "MessageIdToIndex"));
				additionalOptions.setMailboxToIndexForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "MailboxToIndex"));
				additionalOptions.setMailboxToIndexForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "MailboxToIndex"));
				additionalOptions.setMailboxToIndexForMail(configFile.getStringProperty("AddMailsToArchiveAction", "MailboxToIndex"));
				additionalOptions.setMailboxToIndexForMailAsPdf(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "MailboxToIndex"));
				additionalOptions.setDeleteUnprocessedMessages(configFile.getStringProperty("PlusEFakturaConfiguration", "DeleteUnprocessedMessages"));
				additionalOptions.setForwardUnprocessedMessagesTo(configFile.getStringProperty("PlusEFakturaConfiguration", "ForwardUnprocessedMessagesTo"));
				additionalOptions.setForwardEmail(configFile.getStringProperty("PlusEFakturaConfiguration", "ForwardEmail"));
				additionalOptions.setCheckSupplier(configFile.getStringProperty("PlusEFakturaConfiguration", "CheckSupplier"));
				additionalOptions.setAdministrationUserLogin(configFile.getStringProperty("PlusEFakturaConfiguration", "AdministrationUserLogin"));
				additionalOptions.setClassNameWithPackage(configFile.getStringProperty("PlusEFakturaConfiguration", "ClassNameWithPackage"));
				additionalOptions.setNonInvoiceAttachmentProcessorClass(configFile.getStringProperty("PlusEFakturaConfiguration", "NonInvoiceAttachmentProcessorClass"));
				additionalOptions.setIndexesMappingException(configFile.getStringProperty("PlusEFakturaConfiguration", "IndexesMappingException"));
				additionalOptions.setCopyMessagesTo(configFile.getStringProperty("PlusEFakturaConfiguration", "CopyMessagesTo"));
				additionalOptions.setCopyUnprocessedMessagesTo(configFile.getStringProperty("PlusEFakturaConfiguration", "CopyUnprocessedMessagesTo"));
				additionalOptions.setCopyUnsupportedMessagesTo(configFile.getStringProperty("PlusEFakturaConfiguration", "CopyUnsupportedMessagesTo"));
				additionalOptions.setUseSequenceAsMessageIdGenerator(configFile.getStringProperty("PlusEFakturaConfiguration", "UseSequenceAsMessageIdGenerator"));
				additionalOptions.setMailAsPdfTemplatePath(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "TemplatePath"));
				additionalOptions.setMailAsPdfDocxToPdfConverterType(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "DocxToPdfConverterType"));
				// The mailbox address is stored alongside the settings because some consumers of
				// additionalOptions need it and receive only that object.
				additionalOptions.setMailboxAddress(sEmail);
				additionalOptions.setSwapEmailsForTemplateRetrieval(configFile.getStringProperty("PlusEFakturaConfiguration", "SwapEmailsForTemplateRetrieval"));
				additionalOptions.setDebugOutput(debugOutput);
				additionalOptions.setDetectForwarding(configFile.getStringProperty("PlusEFakturaConfiguration", "DetectForwarding"));
				additionalOptions.setDeleteByTrashFolder(configFile.getStringProperty("PlusEFakturaConfiguration", "DeleteByTrashFolder"));
				additionalOptions.setSubjectAsIndexesForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "SubjectAsIndexes"));
				additionalOptions.setSubjectAsIndexesDelimiterForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "SubjectAsIndexesDelimiter"));
				additionalOptions.setSubjectAsIndexesSequenceForAttachment(configFile.getStringProperty("AddAttachmentsToArchiveAction", "SubjectAsIndexesSequence"));
				additionalOptions.setSubjectAsIndexesForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "SubjectAsIndexes"));
				additionalOptions.setSubjectAsIndexesDelimiterForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "SubjectAsIndexesDelimiter"));
				additionalOptions.setSubjectAsIndexesSequenceForNonInvoiceAttachment(configFile.getStringProperty("AddNonInvoiceAttachmentsToArchiveAction", "SubjectAsIndexesSequence"));
				additionalOptions.setSubjectAsIndexesForMail(configFile.getStringProperty("AddMailsToArchiveAction", "SubjectAsIndexes"));
				additionalOptions.setSubjectAsIndexesDelimiterForMail(configFile.getStringProperty("AddMailsToArchiveAction", "SubjectAsIndexesDelimiter"));
				additionalOptions.setSubjectAsIndexesSequenceForMail(configFile.getStringProperty("AddMailsToArchiveAction", "SubjectAsIndexesSequence"));
				additionalOptions.setSubjectAsIndexesForMailAsPdf(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "SubjectAsIndexes"));
				additionalOptions.setSubjectAsIndexesDelimiterForMailAsPdf(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "SubjectAsIndexesDelimiter"));
				additionalOptions.setSubjectAsIndexesSequenceForMailAsPdf(configFile.getStringProperty("AddMailAsPdfToArchiveAction", "SubjectAsIndexesSequence"));

				// When enabled, the database sequence is checked and created before any message is
				// fetched; if creation fails, the rethrown exception lands in the catch below and
				// this run reads no messages.
				if (additionalOptions.getUseSequenceAsMessageIdGenerator().equalsIgnoreCase("TRUE")) {
					createSequenceForMessageId();
				}

				// Connects, stores the live store and folder in additionalOptions, and returns
				// either all messages or only those not yet in the seen table, depending on
				// CheckOnlyUnseenMessages.
				messages = getMessagesToProcess(sEmail, sLogin, sPassword, iIncomingPort, sIncomingEmailServer,
						sProtocol, sSSL, sStartTLS, sNTLM, sRecentMode, sImapPartialFetch, sSharedAccount,
						sMailboxFolder, additionalOptions);

				// Messages whose sender header cannot be read are swapped for in-memory copies, so
				// the list keeps the same length and order.
				messages = testMessages(messages);

				// Splits the messages into supported and unsupported groups; the log line prints
				// the supported list itself, not a count.
				filteringResult = CheckSupplierAction.filterBySupplierEmail(sEmail, messages, additionalOptions);
				if (CollectionUtils.isNotEmpty(filteringResult.getSupported())) {
					String message = "Wiadomosci do przeanalizowania: " + filteringResult.getSupported();
					log.info(message);
					clientLog.info(message);
				} else {
					String message = "Wiadomosci do przeanalizowania: 0";
					log.info(message);
					clientLog.info(message);
				}
			} catch (Exception e) {
				String message = "Blad podczas proby odczytu wiadomosci" + e.getMessage();
				log.error(message, e);
			}

			//PRZYGOTOWANIE ZMIENNYCH OBSLUGUJACYCH PRZEKAZYWANIE WIADOMOSCI
			String sForwardUnprocessedMessagesTo = additionalOptions.getForwardUnprocessedMessagesTo();
			String sForwardEmail = additionalOptions.getForwardEmail();
			String addressesToForward = configFile.getStringProperty("ForwardEmailAction", "Addresses");

			//GLOWNA PETLA ANALIZUJACA KAZDA PRZECZYTANA WIADOMOSC
			if (filteringResult != null && CollectionUtils.isNotEmpty(filteringResult.getSupported())) {
				AddResult addResult = null;
				String sDeleteUnprocessedMessages = additionalOptions.getDeleteUnprocessedMessages();
				String sDeleteMessagesAfterRead = additionalOptions.getDeleteMessagesAfterRead();
				String sCopyMessagesTo = additionalOptions.getCopyMessagesTo();
				String sCopyUnprocessedMessagesTo = additionalOptions.getCopyUnprocessedMessagesTo();

				// Copy folders are prepared only when the protocol name contains "imap" (so
				// "imaps" qualifies); for POP3 the folders stay null and every copy step below is
				// skipped.
				if (sProtocol.contains("imap") && (StringUtils.isNotBlank(sCopyMessagesTo) || StringUtils.isNotBlank(sCopyUnprocessedMessagesTo))) {
					if (StringUtils.isNotBlank(sCopyMessagesTo)) {
						copyMessagesFolder = verifyFolder("Poprawnie przetworzone", sCopyMessagesTo, sEmail, additionalOptions);
					}
					if (StringUtils.isNotBlank(sCopyUnprocessedMessagesTo)) {
						copyUnprocessedMessagesFolder = verifyFolder("Blednie przetworzone", sCopyUnprocessedMessagesTo, sEmail, additionalOptions);
					}
				}

				// Per supported message the order is fixed: temp file, identifiers, seen table,
				// attachments, eml, pdf, forward, copy, delete, report. Copy and forward results
				// gate deletion, so they must come first.
				for (Message supportedMessage : filteringResult.getSupported()) {

					log.info("------> Analizowanie wiadomosci numer: " + counter);
					clientLog.info("------> Analizowanie wiadomosci numer: " + counter);
					if (supportedMessage == null) {
						log.warn("Wiadomosc numer " + counter + " jest null");
						counter++;
						continue;
					}

					// The raw message is written to a temp file before anything else; if that
					// fails the message is skipped with no seen row and no report.
					File localMail;
					try {
						localMail = saveMailLocally(supportedMessage, additionalOptions);
					} catch (Exception e) {
						log.error(e.getMessage(), e);
						counter++;
						continue;
					}
					InputStream localMailStream = null;
					try {
						//OKRESLENIE IDENTYFIKATOROW WIADOMOSCI
						String sUID = PlusEFakturaTools.getMessageUID(supportedMessage);
						String msgId = PlusEFakturaTools.getUniqueMessageId(supportedMessage, additionalOptions);
						localMailStream = new FileInputStream(localMail);
						Message message = new MimeMessage(null, localMailStream);
						String sFromAddress = PlusEFakturaTools.getFrom(message, additionalOptions);
						String receivedDate = PlusEFakturaTools.getReceivedDate(message);
						log.info("------> UID: " + sUID + ", msgId: " + msgId + ", FromAddress: " + sFromAddress
								+ ", ReceivedDate: " + receivedDate);

						//ZAPISYWANIE TYCH IDENTYFIKATOROW W BAZIE DANYCH
						try {
							log.info("Zapis wiadomosci do tabeli przeczytanych");
							// A blank UID or one equal to "-1" skips all further processing and
							// the report; the outer finally still closes the stream and deletes
							// the temp file.
							if (!StringUtils.isNotBlank(sUID) || StringUtils.equals(sUID, FORBIDDEN_UID)) {
								log.warn("Nie udalo sie odczytac identyfikatora wiadomosci. Pominiecie zapisu do tabeli przeczytanych i analizy wiadomosci");
								clientLog.warn("Nie udalo sie odczytac identyfikatora wiadomosci. Pominiecie zapisu do tabeli przeczytanych i analizy wiadomosci");
								continue;
							} else if (!seenMailService.wasSeen(sEmail, sUID)) {
								SeenMail seenMail = new SeenMail();
								seenMail.setEmail(sEmail);
								seenMail.setMessageUid(sUID);
								seenMail.setDateOfRead(dateOfRead);
								seenMail.setAttachmentMessageId(msgId);
								seenMailService.add(seenMail);
							}
						} catch (Exception e) {
							log.warn("Niepoprawny zapis wiadomosci do tabeli przeczytanych");
							log.error(e.getMessage(), e);
						}

						//ANALIZA WIADOMOSCI
						boolean bDeleted = false;
						boolean bForwarded = false;
						boolean bContinueToDelete = true;
						// Status starts as the "analyzing" translation and is replaced by the
						// attachment outcome, or by an error status in the catch blocks.
						String msgStatus = PlusEFakturaTools.getMsgStatusTranslation(MsgStatus.ANALYZING);
						String sTitlePostfix = "";
						// deleteMessage is cleared only when DeleteUnprocessedMessages is present
						// and not "TRUE". For example, "false" keeps an unprocessed message in the
						// mailbox, while an absent key leaves it deletable.
						boolean deleteMessage = true;
						boolean minusOneFileId = false;
						boolean minusTwoFileId = false;
						boolean bContinueOthers = true;

						try {

							//1. OPERACJE ZWIAZANE Z DOKUMENTAMI, ZALACZNIKAMI I KLASAMI DOKUMENTOW

							//ZALACZNIKI
							if (StringUtils.equalsIgnoreCase(addAttachmentsToArchive, "TRUE")) {
								// Only entered when attachment archiving is on; otherwise both
								// failure flags stay false and the message is handled as correctly
								// processed.
								try {
									addResult = AddAttachmentsToArchiveAction.addAttachmentsToArchive(configFile,
											sEmail, message, supportedMessage, msgId, additionalOptions, license,
											limitSize);
									if (addResult.getDocIds().size() > 0) {
										for (String docID: addResult.getDocIds()) {
											// A "-1" id removes the message from the seen table so
											// the next run picks it up again, while the current
											// run still goes on to forward and copy it as
											// unprocessed.
											if (docID.equalsIgnoreCase(FORBIDDEN_UID)) {
												minusOneFileId = true;
												if (sDeleteUnprocessedMessages != null && sDeleteUnprocessedMessages.compareToIgnoreCase("TRUE") != 0) {
													deleteMessage = false;
												}
												log.info("Wykryto zalacznik, ktory nie dodal sie poprawnie do archiwum. Usuwanie wiadomosci o identyfikatorze " + sUID + " z przeczytanych");
												seenMailService.deleteByEmailAndMessageUid(sEmail, sUID);
											}
											// A "-2" id marks the message as not processed without
											// removing its seen row, so it is not retried in later
											// runs.
											if (docID.equalsIgnoreCase("-2")) {
												minusTwoFileId = true;
												if (sDeleteUnprocessedMessages != null && sDeleteUnprocessedMessages.compareToIgnoreCase("TRUE") != 0) {
													deleteMessage = false;
												}
											}
										}
										// A status supplied by the action wins. For unmapped
										// indexes the names are appended with ", " between them,
										// and the text stops with "..." as soon as adding the next
										// name would reach 250 characters.
										if (StringUtils.isNotBlank(addResult.getMsgStatus())) {
											msgStatus = addResult.getMsgStatus();
											if (addResult.isUnmapped()) {
												int iUnmappedSize = addResult.getUnmappedIndexes().size();
												int iCounter = 0;
												msgStatus = msgStatus.concat(": ");
												for (String unmappedIndex : addResult.getUnmappedIndexes()) {
													if (msgStatus.concat(unmappedIndex).length() >= 250) {
														msgStatus = msgStatus.concat("...");
														break;
													}
													msgStatus = msgStatus.concat(unmappedIndex);
													if (iCounter != iUnmappedSize-1) {
														msgStatus = msgStatus.concat(", ");
													}
													iCounter++;
												}
											}
										} else {
											// Without an explicit status, the text is built from
											// counts; for example 3 document ids with 1
											// non-invoice give "attachments: 3, non-invoices: 1".
											msgStatus = "attachments: " + String.valueOf(addResult.getDocIds().size());
											if (addResult.getNonInvoices() > 0) {
												msgStatus = msgStatus.concat(", non-invoices: " + addResult.getNonInvoices());
											}
										}
									} else {
										// An empty id list is handled like a "-2" result: the
										// message counts as unprocessed and may be forwarded or
										// copied to the unprocessed folder.
										msgStatus = "no attachments";
										minusTwoFileId = true;
										if (sDeleteUnprocessedMessages != null && sDeleteUnprocessedMessages.compareToIgnoreCase("TRUE") != 0) {
											deleteMessage = false;
										}
									}
								} catch (IndexesMappingException e) {
									log.warn("Blad mapowania indeksow. Wstrzymano dodawanie zalacznika do archiwum");
									msgStatus = "indexes mapping exception";
									minusOneFileId = true;
									bContinueOthers = false;
									if (sDeleteUnprocessedMessages != null && sDeleteUnprocessedMessages.compareToIgnoreCase("TRUE") != 0) {
										deleteMessage = false;
									}
								}
							}

							//MAIL JAKO PLIK EML
							if (bContinueOthers && StringUtils.equalsIgnoreCase(addMailsToArchive, "TRUE") && emlDocClassTable != null) {
								// Up to three attempts, ending at the first success. If all three
								// fail, the loop simply ends, and the status and deletion flags
								// are left as they were.
								int attempts = 3;
								while (attempts > 0) {
									try {
										AddEmlToArchiveAction.addEml(message, supportedMessage, msgId, additionalOptions, emlDocClassName);
										break;
									} catch (FolderClosedIOException e) {
										log.warn("Dodawanie pliku eml do archiwum do klasy dokumentow " + emlDocClassName + " nie powiodlo sie");
										clientLog.warn("Dodawanie pliku eml do archiwum do klasy dokumentow " + emlDocClassName + " nie powiodlo sie");
										log.warn(e.getMessage());
										clientLog.warn(e.getMessage());
										attempts--;
										log.info("Kolejna proba dodawania pliku eml do archiwum do klasy dokumentow " + emlDocClassName);
										// A closed-folder error means the server connection
										// dropped the folder, so it is reopened read-write before
										// the retry because supportedMessage and later copies
										// depend on it.
										if (!additionalOptions.getFolder().isOpen()) {
											additionalOptions.getFolder().open(Folder.READ_WRITE);
										}
									} catch (PlusEFakturaException e) {
										log.warn("Dodawanie pliku eml do archiwum do klasy dokumentow " + emlDocClassName + " nie powiodlo sie");
										clientLog.warn("Dodawanie pliku eml do archiwum do klasy dokumentow " + emlDocClassName + " nie powiodlo sie");
										log.warn(e.getMessage());
										clientLog.warn(e.getMessage());
										attempts--;
										log.info("Kolejna proba dodawania pliku eml do archiwum do klasy dokumentow " + emlDocClassName);
									} catch (Exception e) {
										log.warn("Dodawanie pliku eml do archiwum do klasy dokumentow " + emlDocClassName + " nie powiodlo sie");
										clientLog.warn("Dodawanie pliku eml do archiwum do klasy dokumentow " + emlDocClassName + " nie powiodlo sie");
										log.error(e.getMessage(), e);
										attempts--;
										log.info("Kolejna proba dodawania pliku eml do archiwum do klasy dokumentow " + emlDocClassName);
									}
								}
							}

							//MAIL JAKO PLIK PDF
							if (bContinueOthers && StringUtils.equalsIgnoreCase(addMailAsPdfToArchive, "TRUE") && mailAsPdfDocClass != null) {
								// The pdf step has no retry; any exception it throws goes to the
								// catch blocks below and sets the status to "error".
								AddMailAsPdfToArchiveAction.addMailAsPdf(message, supportedMessage, msgId, additionalOptions, mailAsPdfDocClassName);
							}

							//2. OPERACJE ZWIAZANE Z PRZEKAZYWANIEM WIADOMOSCI
							boolean bProceedToForward = false;
							String emailAddresses = "";

							// Unprocessed messages go to ForwardUnprocessedMessagesTo with a
							// postfix naming the failure. Processed ones are forwarded to
							// ForwardEmailAction Addresses only when ForwardEmail is "TRUE".
							if (minusOneFileId || minusTwoFileId) {
								if (StringUtils.isNotBlank(sForwardUnprocessedMessagesTo)) {
										emailAddresses = sForwardUnprocessedMessagesTo;
										bProceedToForward = true;
										if (minusOneFileId) {
											sTitlePostfix = " (from: " + sFromAddress + ", uid:" + sUID + " - błąd podczas analizowania)";
										} else if (minusTwoFileId) {
											sTitlePostfix = " (from: " + sFromAddress + ", uid:" + sUID + " - zał. o nieakceptowanym rozszerzeniu lub ich brak)";
										}
									}
							} else {
								if (StringUtils.equalsIgnoreCase(sForwardEmail, "TRUE")) {
									if (StringUtils.isBlank(addressesToForward)) {
										log.warn("W pliku konfiguracyjnym modulu Plus E-faktura, sekcji ForwardEmailAction, polu Addresses nie zdefiniowano adresow do przeslania wiadomosci");
										clientLog.warn("W pliku konfiguracyjnym modulu Plus E-faktura, sekcji ForwardEmailAction, polu Addresses nie zdefiniowano adresow do przeslania wiadomosci");
									} else {
										emailAddresses = addressesToForward;
										bProceedToForward = true;
										sTitlePostfix = " (from: " + sFromAddress + ", uid:" + sUID + " - poprawnie przeanalizowana)";
									}
								}
							}

							//WYSYLANIE ODPOWIEDNICH WIADOMOSCI NA ZDEFINIOWANE ADRESY
							if (bProceedToForward) {
								String[] forwardAddressesTab = emailAddresses.split(";");
								for (String oneForwardEmail : forwardAddressesTab) {
									try {
										String[] addressParts = oneForwardEmail.split("@");
										if (addressParts.length == 2) {
											log.info("Przesylanie wiadomosci numer " + String.valueOf(counter) + " na adres " + oneForwardEmail);
											clientLog.info("Przesylanie wiadomosci numer " + String.valueOf(counter) + " na adres " + oneForwardEmail);
											// bForwarded ends up holding the result of the last
											// address sent. Any single failed send clears
											// bContinueToDelete, so the message stays in the
											// mailbox.
											bForwarded = ForwardEmailAction.sendMail(sFromAddress, oneForwardEmail, message, forwardConfig, sTitlePostfix, additionalOptions);
											if (!bForwarded) {
												bContinueToDelete = false;
											}
										} else {
											log.warn("Adres " + oneForwardEmail + " nie posiada znaku @. Sprawdz plik konfiguracyjny modulu Plus E-faktura, sekcje ForwardEmailAction, pole Addresses lub sekcje PlusEFakturaConfiguration, pole ForwardUnprocessedMessagesTo");
											clientLog.warn("Adres " + oneForwardEmail + " nie posiada znaku @. Sprawdz plik konfiguracyjny modulu Plus E-faktura, sekcje ForwardEmailAction, pole Addresses lub sekcje PlusEFakturaConfiguration, pole ForwardUnprocessedMessagesTo");
										}
									} catch (Exception e) {
										log.error(e.getMessage(), e);
									}
								}
							}

							//3. KOPIOWANIE WIADOMOSCI DO ODPOWIEDNICH FOLDEROW
							if ((minusOneFileId || minusTwoFileId) && copyUnprocessedMessagesFolder != null) {
								MailToCopy mailToCopy = new MailToCopy();
								mailToCopy.setEmail(sEmail);
								mailToCopy.setMessageUid(sUID);
								mailToCopy.setMailType(MailToCopyType.UNPROCESSED);
								mailToCopyService.add(mailToCopy);
								if (copyUnprocessedMessagesFolder.exists()) {
									log.info("Kopiowanie blednie przetworzonej wiadomosci do folderu o nazwie " + sCopyUnprocessedMessagesTo);
									boolean bMsgCopied = copyMessage(supportedMessage, copyUnprocessedMessagesFolder, additionalOptions);
									if (bMsgCopied) {
										log.info("Skopiowano wiadomosc");
										mailToCopyService.remove(sEmail, sUID);
									} else {
										log.info("Blad podczas kopiowania wiadomosci");
										bContinueToDelete = false;
									}
								} else {
									log.info("Folder o nazwie " + sCopyUnprocessedMessagesTo + " nie zostal utworzony. Blokowanie ewentualnego usuwania wiadomosci");
									bContinueToDelete = false;
								}
							} else if (!minusOneFileId && !minusTwoFileId && copyMessagesFolder != null) {
								MailToCopy mailToCopy = new MailToCopy();
								mailToCopy.setEmail(sEmail);
								mailToCopy.setMessageUid(sUID);
								mailToCopy.setMailType(MailToCopyType.PROCESSED);
								mailToCopyService.add(mailToCopy);
								if (copyMessagesFolder.exists()) {
									log.info("Kopiowanie poprawnie przetworzonej wiadomosci do folderu o nazwie " + sCopyMessagesTo);
									boolean bMsgCopied = copyMessage(supportedMessage, copyMessagesFolder, additionalOptions);
									if (bMsgCopied) {
										log.info("Skopiowano wiadomosc");
										mailToCopyService.remove(sEmail, sUID);
									} else {
										log.info("Blad podczas kopiowania wiadomosci");
										bContinueToDelete = false;
									}
								} else {
									log.info("Folder o nazwie " + sCopyMessagesTo + " nie zostal utworzony. Blokowanie ewentualnego usuwania wiadomosci");
									bContinueToDelete = false;
								}
							}

							//4. USUWANIE WIADOMOSCI Z SKRZYNKI MAILOWEJ
							if (bContinueToDelete && sDeleteMessagesAfterRead != null && sDeleteMessagesAfterRead.compareToIgnoreCase("TRUE") == 0) {
								if (deleteMessage) {
									MailToDelete mailToDelete = new MailToDelete();
									mailToDelete.setEmail(sEmail);
									mailToDelete.setMessageUid(sUID);
									// The delete intent is recorded first and cleared on success,
									// so a failed flagging is retried by controlMessages after
									// this loop.
									mailToDeleteService.add(mailToDelete);
									bDeleted = removeMessage(supportedMessage, additionalOptions);
									if (bDeleted) {
										log.info("Wiadomosc numer " + counter + " usunieta");
										clientLog.info("Wiadomosc numer " + counter + " usunieta");
										mailToDeleteService.remove(sEmail, sUID);
									} else {
										log.warn("Blad podczas usuwania wiadomosci numer " + counter);
										clientLog.warn("Blad podczas usuwania wiadomosci numer " + counter);
									}
								}
							} else {
								log.info("Wiadomosc numer " + counter + " nie zostala usunieta");
								 clientLog.info("Wiadomosc numer " + counter + " nie zostala usunieta");
							}
						} catch (LicenseException e) {
							seenMailService.deleteByEmailAndMessageUid(sEmail, sUID);
							msgStatus ="license limit reached";
							throw e;
						} catch (IOException e) {
							msgStatus = "error";
							seenMailService.deleteByEmailAndMessageUid(sEmail, sUID);
						} catch (Exception e) {
							msgStatus = "error";
							log.error(e.getMessage(), e);
						} finally {
							// A report row is written for every message that got past the UID
							// check, whatever the outcome; a failure here is only logged.
							try {
								report = new Report();
								report.setSupplier(sFromAddress);
								report.setEmailId(msgId);
								report.setDateOfRead(dateOfRead);
								report.setStatus(msgStatus);
								if (bDeleted) {
									report.setDeleted(true);
								}
								if (bForwarded) {
									report.setForwarded(true);
								}
								reportService.add(report);
							} catch (Exception e) {
								log.warn("Blad podczas generowania raportu dla wiadomosci");
								clientLog.warn("Blad podczas generowania raportu dla wiadomosci");
								log.error(e.getMessage(), e);
							}
						}
					} finally {
						IOUtils.closeQuietly(localMailStream);
						localMail.delete();
					}
					counter++;
				}
			} else {
				log.info("Brak akceptowanych wiadomosci do sprawdzenia");
				clientLog.info("Brak akceptowanych wiadomosci do sprawdzenia");
			}

			//PRZETWORZENIE ODFILTROWANYCH WIADOMOSCI
			if (filteringResult != null && CollectionUtils.isNotEmpty(filteringResult.getUnsupported())) {
				log.info("Wystepuja odfiltrowane wiadomosci");
				String sCheckSupplier = configFile.getStringProperty("PlusEFakturaConfiguration", "CheckSupplier");
				String sForwardUnsupportedMessagesTo = configFile.getStringProperty("PlusEFakturaConfiguration",
						"ForwardUnsupportedMessagesTo");
				String[] forwardAddressesTab = null;
				String sDeleteUnsupportedMessages = configFile.getStringProperty("PlusEFakturaConfiguration",
						"DeleteUnsupportedMessages");
				boolean bForwardUnsupported = false;
				boolean bDeleteUnsupported = false;

				// Forwarding and deleting unsupported messages both require CheckSupplier to be
				// "TRUE"; these keys are read straight from the INI file, not from
				// additionalOptions.
				if (StringUtils.equalsIgnoreCase(sCheckSupplier, "TRUE") && StringUtils.isNotBlank(sForwardUnsupportedMessagesTo)) {
					forwardAddressesTab = sForwardUnsupportedMessagesTo.split(";");
					bForwardUnsupported = true;
				}

				if (StringUtils.equalsIgnoreCase(sCheckSupplier, "TRUE") && StringUtils.equalsIgnoreCase(sDeleteUnsupportedMessages, "TRUE")) {
					bDeleteUnsupported = true;
				}

				String sCopyUnsupportedMessagesTo = additionalOptions.getCopyUnsupportedMessagesTo();
				// As with the other copy folders, the unsupported folder is prepared only for IMAP
				// protocols.
				if (sProtocol.contains("imap") && StringUtils.isNotBlank(sCopyUnsupportedMessagesTo)) {
					copyUnsupportedMessagesFolder = verifyFolder("Nieakceptowane", sCopyUnsupportedMessagesTo, sEmail, additionalOptions);
				}

				counter = 1;
				for (Message message : filteringResult.getUnsupported()) {
					// Identifiers are read from the server-side message directly; no temp file is
					// made for unsupported messages.
					String sUID = PlusEFakturaTools.getMessageUID(message);
					String msgId = PlusEFakturaTools.getUniqueMessageId(message, additionalOptions);
					String sFromAddress = PlusEFakturaTools.getFrom(message, additionalOptions);

					try {
						log.info("Zapis wiadomosci do tabeli przeczytanych");
						// The same blank or "-1" UID rule applies, but this continue also skips
						// the report row for the message.
						if (!StringUtils.isNotBlank(sUID) || StringUtils.equals(sUID, FORBIDDEN_UID)) {
							log.warn("Nie udalo sie odczytac identyfikatora wiadomosci. Pominiecie zapisu do tabeli przeczytanych i analizy wiadomosci");
							clientLog.warn("Nie udalo sie odczytac identyfikatora wiadomosci. Pominiecie zapisu do tabeli przeczytanych i analizy wiadomosci");
							continue;
						} else if (!seenMailService.wasSeen(sEmail, sUID)) {
							SeenMail seenMail = new SeenMail();
							seenMail.setEmail(sEmail);
							seenMail.setMessageUid(sUID);
							seenMail.setDateOfRead(dateOfRead);
							seenMailService.add(seenMail);
						}
					} catch (Exception e) {
						log.warn("Niepoprawny zapis wiadomosci do tabeli przeczytanych");
						log.error(e.getMessage(), e);
					}

					boolean bContinueToDelete = true;
					boolean bForwarded = false;
					boolean bDeleted = false;

					try {
						// Any address without exactly one "@" blocks deletion, as does a failed
						// send. If nothing blocked, bForwarded is forced to true after the loop,
						// so two successful sends report the message as forwarded.
						if (bForwardUnsupported) {
							for (String oneForwardEmail: forwardAddressesTab) {
								String[] addressParts = oneForwardEmail.split("@");
								if (addressParts.length == 2) {
									log.info("Przesylanie wiadomosci numer " + counter + " odrzuconej podczas filtrowania na adres " + oneForwardEmail);
									clientLog.info("Przesylanie wiadomosci numer " + counter + " odrzuconej podczas filtrowania na adres " + oneForwardEmail);
									String sTitlePostfix = " (from: " + sFromAddress + ", uid:" + sUID + " - nieakceptowany dostawca)";
									bForwarded = ForwardEmailAction.sendMail(sFromAddress, oneForwardEmail, message, forwardConfig, sTitlePostfix, additionalOptions);
									if (!bForwarded) {
										bContinueToDelete = false;
									}
								} else {
									log.warn("Adres " + oneForwardEmail + " nie posiada znaku @. Sprawdz plik konfiguracyjny modulu Plus E-faktura, sekcje "
											+ "ForwardEmailAction, pole Addresses"
											+ ". Blokada usuwania wiadomosci odrzuconych podczas filtrowania");
									clientLog.warn("Adres " + oneForwardEmail + " nie posiada znaku @. Sprawdz plik konfiguracyjny modulu Plus E-faktura, sekcje "
											+ "ForwardEmailAction, pole Addresses"
											+ ". Blokada usuwania wiadomosci odrzuconych podczas filtrowania");
									bContinueToDelete = false;
								}
							}
							if (bContinueToDelete) {
								bForwarded = true;
							}
						}

						// Same record-then-remove pattern as above, tagged UNSUPPORTED so
						// controlMessages copies it to the unsupported folder if this attempt
						// fails.
						if (copyUnsupportedMessagesFolder != null) {
							MailToCopy mailToCopy = new MailToCopy();
							mailToCopy.setEmail(sEmail);
							mailToCopy.setMessageUid(sUID);
							mailToCopy.setMailType(MailToCopyType.UNSUPPORTED);
							mailToCopyService.add(mailToCopy);
							if (copyUnsupportedMessagesFolder.exists()) {
								log.info("Kopiowanie nieakceptowanej wiadomosci do folderu o nazwie " + sCopyUnsupportedMessagesTo);
								boolean bMsgCopied = copyMessage(message, copyUnsupportedMessagesFolder, additionalOptions);
								if (bMsgCopied) {
									log.info("Skopiowano wiadomosc");
									mailToCopyService.remove(sEmail, sUID);
								} else {
									log.info("Blad podczas kopiowania wiadomosci");
									bContinueToDelete = false;
								}
							} else {
								log.info("Folder o nazwie " + sCopyUnsupportedMessagesTo + " nie zostal utworzony. Blokowanie ewentualnego usuwania wiadomosci");
								bContinueToDelete = false;
							}
						}

						// Deletion needs DeleteUnsupportedMessages enabled and no failed forward
						// or copy; bDeleted is set only when flagging succeeds.
						if (bDeleteUnsupported && bContinueToDelete) {
							MailToDelete mailToDelete = new MailToDelete();
							mailToDelete.setEmail(sEmail);
							mailToDelete.setMessageUid(sUID);
							mailToDeleteService.add(mailToDelete);
							boolean res = removeMessage(message, additionalOptions);
							if (res) {
								log.info("Odrzucona podczas filtrowania wiadomosc numer " + counter + " usunieta");
								clientLog.info("Odrzucona podczas filtrowania wiadomosc numer " + counter + " usunieta");
								bDeleted = true;
								mailToDeleteService.remove(sEmail, sUID);
							} else {
								log.warn("Blad podczas usuwania wiadomosci numer " + counter + " odrzuconej podczas filtrowania");
								clientLog.warn("Blad podczas usuwania wiadomosci numer " + counter + " odrzuconej podczas filtrowania");
							}
						}
					} catch (Exception e) {
						log.error(e.getMessage(), e);
					} finally {
						try {
							report = new Report();
							report.setSupplier(sFromAddress);
							report.setEmailId(msgId);
							report.setDateOfRead(dateOfRead);
							report.setStatus("unsupported");
							if (bForwarded) {
								report.setForwarded(true);
							}
							if (bDeleted) {
								report.setDeleted(true);
							}
							reportService.add(report);
						} catch (Exception e) {
							log.warn("Blad podczas generowania raportu dla odfiltrowanej wiadomosci");
							clientLog.warn("Blad podczas generowania raportu dla odfiltrowanej wiadomosci");
							log.error(e.getMessage(), e);
						}
					}
					counter++;
				}
			} else {
				log.info("Brak wiadomosci odrzuconych podczas filtrowania");
				clientLog.info("Brak wiadomosci odrzuconych podczas filtrowania");
			}
		} catch (PlusEFakturaException plusEFakturaException) {
			log.warn(plusEFakturaException.getMessage());
			clientLog.warn(plusEFakturaException.getMessage());
		} catch (LicenseException licenseException) {
			throw licenseException;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		} finally {
			// The main connection must be closed, expunging flagged messages, before
			// controlMessages opens a fresh one and overwrites the store and folder in
			// additionalOptions.
			finishConnection(sEmail, additionalOptions);
		}
		
		// A second pass that retries copies and deletions still queued from this or earlier runs;
		// its errors are logged and its connection is closed separately.
		try {
			controlMessages(sEmail, sLogin, sPassword, iIncomingPort, sIncomingEmailServer, sProtocol, sSSL, sStartTLS, sNTLM, sRecentMode, 
					sImapPartialFetch, sSharedAccount, sMailboxFolder, additionalOptions);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		} finally {
			finishConnection(sEmail, additionalOptions);			
		}
	}
	
	/**
	 * Reads the pending copy and delete rows for the address and connects only if either list is
	 * non-empty. For each message on the server, it first retries a pending copy and then a
	 * pending delete, removing each row only on success. All three target folders are verified up
	 * front from the configured names.
	 */
	private void controlMessages(String sEmail, String sUser,
			String sPassword, int iIncomingPort, String sMailServer,
			String sProtocol, String sSSL, String sStartTLS,
			String sNTLM, String sRecentMode, String sImapPartialFetch,
			String sSharedAccount, String sMailboxFolder,
			AdditionalOptions additionalOptions) throws MessagingException {
		
		log.info("Kopiowanie i usuwanie wiadomosci, dla ktorych te operacje nie powiodly sie wczesniej");
		clientLog.info("Kopiowanie i usuwanie wiadomosci, dla ktorych te operacje nie powiodly sie wczesniej");

		MailToCopyService mailToCopyService = EfakturaSpringContext.getBean(MailToCopyService.class);
		MailToDeleteService mailToDeleteService = EfakturaSpringContext.getBean(MailToDeleteService.class);
		
		List<UidTypePair> messageUidTypePairsToCopy = mailToCopyService.getMessageUidTypePairs(sEmail);
		List<String> messageUidsToDelete = mailToDeleteService.getMessageUids(sEmail);
		
		log.info("Ilosc zaleglych wiadomosci do skopiowania: " + messageUidTypePairsToCopy.size());
		clientLog.info("Ilosc zaleglych wiadomosci do skopiowania: " + messageUidTypePairsToCopy.size());
		log.info("Ilosc zaleglych wiadomosci do usuniecia: " + messageUidsToDelete.size());
		clientLog.info("Ilosc zaleglych wiadomosci do usuniecia: " + messageUidsToDelete.size());
		
		if (CollectionUtils.isNotEmpty(messageUidTypePairsToCopy) || CollectionUtils.isNotEmpty(messageUidsToDelete)) {
			// A fresh message list is fetched without the seen-table filtering, so messages
			// already recorded as read are still matched by UID.
			List<Message> messages = getMessagesFromMailbox(sEmail, sUser, sPassword, iIncomingPort, sMailServer,
					sProtocol, sSSL, sStartTLS, sNTLM, sRecentMode, sImapPartialFetch, sSharedAccount, sMailboxFolder, additionalOptions);
			Folder copyProcessedFolder = verifyFolder("Poprawnie przetworzone", additionalOptions.getCopyMessagesTo(), sEmail, additionalOptions);
			Folder copyUnprocessedFolder = verifyFolder("Blednie przetworzone", additionalOptions.getCopyUnprocessedMessagesTo(), sEmail, additionalOptions);
			Folder copyUnsupportedFolder = verifyFolder("Nieakceptowane", additionalOptions.getCopyUnsupportedMessagesTo(), sEmail, additionalOptions);
			
			for (Message message : messages) {
				String messageUid = PlusEFakturaTools.getMessageUID(message);
				
				UidTypePair messageUidTypePairToCopy = getMessageUidTypePairToCopy(messageUidTypePairsToCopy, messageUid);
				if (messageUidTypePairToCopy != null) {
					log.info("Proba ponownego kopiowania wiadomosci o uuid: " + messageUid);
					clientLog.info("Proba ponownego kopiowania wiadomosci o uuid: " + messageUid);
					boolean result = false;
					
					// The stored type selects the target folder. The default branch leaves result
					// false, so an unknown type keeps its row queued.
					switch (messageUidTypePairToCopy.getMailType()) {
					case PROCESSED:
						result = copyMessage(message, copyProcessedFolder, additionalOptions);
						break;
						
					case UNPROCESSED:
						result = copyMessage(message, copyUnprocessedFolder, additionalOptions);
						break;
						
					case UNSUPPORTED:
						result = copyMessage(message, copyUnsupportedFolder, additionalOptions);
						break;
						
					default:
						log.info("Nieznany typ wiadomosci do skopiowania");
						clientLog.info("Nieznany typ wiadomosci do skopiowania");
						break;
					}

					if (result) {
						log.info("Wiadomosc o id " + messageUid + " skopiowana");
						clientLog.info("Wiadomosc o id " + messageUid + " skopiowana");
						mailToCopyService.remove(sEmail, messageUid);
					} else {
						log.info("Nie udalo sie skopiowac wiadomosci o id " + messageUid);
						clientLog.info("Nie udalo sie skopiowac wiadomosci o id " + messageUid);
					}
				}
				
				// Delete runs after copy in the same iteration, so a message pending both is
				// copied before it is flagged.
				if (messageUidsToDelete.contains(messageUid)) {
					log.info("Proba ponownego usuwania wiadomosci o uuid: " + messageUid);
					clientLog.info("Proba ponownego usuwania wiadomosci o uuid: " + messageUid);
					boolean result = removeMessage(message, additionalOptions);
					if (result) {
						log.info("Wiadomosc o id " + messageUid + " usunieta");
						clientLog.info("Wiadomosc o id " + messageUid + " usunieta");
						mailToDeleteService.remove(sEmail, messageUid);
					} else {
						log.info("Nie udalo sie usunac wiadomosci o id " + messageUid);
						clientLog.info("Nie udalo sie usunac wiadomosci o id " + messageUid);
					}					
				}
			}
		}
	}
	
	/**
	 * Linear search returning the first pair whose UID equals the given one, compared null-safely,
	 * or null when none matches.
	 */
	private UidTypePair getMessageUidTypePairToCopy(List<UidTypePair> uidTypePairs, String messageUid) {
		return uidTypePairs.stream().filter(p -> StringUtils.equals(p.getMessageUid(), messageUid)).findFirst().orElse(null);
	}

	/**
	 * Does nothing when additionalOptions is null. folder.close(true) expunges messages flagged
	 * DELETED, so removals take effect only here. The store is closed in a finally block so it
	 * closes even if the folder fails to close.
	 */
	private void finishConnection(String sEmail, AdditionalOptions additionalOptions) {
		if (additionalOptions != null) {
			Store store = additionalOptions.getStore();
			Folder folder = additionalOptions.getFolder();
			try {
				if (folder != null && folder.isOpen()) {
					folder.close(true);
					log.info("Polaczenie z folderem skrzynki pocztowej zamkniete");
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			} finally {
				try {
					if (store != null) {
						store.close();
						log.info("Polaczenie ze skrzynka mailowa " + sEmail + " zamkniete");
						clientLog.info("Polaczenie ze skrzynka mailowa " + sEmail + " zamkniete");
					}
				} catch (Exception e) {
					log.error(e.getMessage(), e);
				}
				// The debug stream is closed and cleared here, so the next getMessagesFromMailbox
				// call can attach a new one.
				IOUtils.closeQuietly(debugOut);
				debugOut = null;
			}
		}
	}

	/**
	 * Invoked by JavaMail when the session needs credentials; returns whatever
	 * getMessagesFromMailbox last stored, or null before the first connection.
	 */
	public PasswordAuthentication getPasswordAuthentication() {
		log.trace("********** getPasswordAuthentication() **********");
		return authentication;
	}

	/*
	 * Funkcja zwraca liste wiadomosci do przeanalizowania
	 */
	private List<Message> getMessagesToProcess(String sEmail, String sUser, String sPassword, int iIncomingPort,
			String sMailServer, String sProtocol, String sSSL, String sStartTLS, String sNTLM,
			String sRecentMode, String sImapPartialFetch, String sSharedAccount, String sMailboxFolder, AdditionalOptions additionalOptions) {
		log.trace("********** getMessagesToProcess(sEmail=" + sEmail + ", sUser=" + sUser + ", sPassword"
				+ ", iIncomingPort=" + String.valueOf(iIncomingPort) + ", mailServer=" + sMailServer + ", sProtocol="
				+ sProtocol + ", sSSL=" + sSSL + ", sStartTLS=" + sStartTLS
				+ ", sNTLM=" + sNTLM + ", sRecentMode=" + sRecentMode + ", sImapPartialFetch=" + sImapPartialFetch
				+ ", sSharedAccount=" + sSharedAccount + ", sMailboxFolder=" + sMailboxFolder
				+ ", AdditionalOptions) ******************");

		// Connects and fetches every message in the folder; an empty list means either an empty
		// folder or a failed connection.
		List<Message> messages = getMessagesFromMailbox(sEmail, sUser, sPassword, iIncomingPort, sMailServer, sProtocol, sSSL,
				sStartTLS, sNTLM, sRecentMode, sImapPartialFetch, sSharedAccount, sMailboxFolder, additionalOptions);

		List<Message> unreadMessages = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(messages)) {
			log.info("Ilosc wiadomosci pobranych ze skrzynki: " + messages.size());
			// UIDs are computed once and reused both for the batched seen-table lookup and for the
			// loop below, where index pairs each message with its UID.
			List<String> messageUids = getMessageUids(messages);
			Set<SeenMail> readUids = getSeenMails(sEmail, messageUids);

			int index = 0;
			for (Message message : messages) {
				String messageUid = messageUids.get(index);
				// Membership is tested with a fresh SeenMail holding only address and UID, so the
				// match depends on SeenMail's equals and hashCode.
				SeenMail mock = new SeenMail();
				mock.setEmail(sEmail);
				mock.setMessageUid(messageUid);

				log.debug("Sprawdzanie przeczytanej wiadomosci dla adresu e-mail " + sEmail + " i UID " + messageUid);
				// Messages with a blank UID never enter the unread list, so they are dropped when
				// only unseen messages are requested.
				if (StringUtils.isNotBlank(messageUid) && !readUids.contains(mock)) {
					unreadMessages.add(message);
				}
				index++;
			}
		}

		// Only when CheckOnlyUnseenMessages is "TRUE" is the filtered list returned. Otherwise
		// every fetched message is returned, even though the seen query has already run.
		if (StringUtils.equalsIgnoreCase(additionalOptions.getCheckOnlyUnseenMessage(), "TRUE")) {
			if (unreadMessages.isEmpty()) {
				log.info("Brak nieprzeczytanych wiadomosci");
				clientLog.info("Brak nieprzeczytanych wiadomosci");
			} else {
				log.info("Zwracam tylko nieprzeczytane wiadomosci");
				clientLog.info("Zwracam tylko nieprzeczytane wiadomosci");
			}
			return unreadMessages;
		}

		return messages;
	}

	private List<Message> getMessagesFromMailbox(String sEmail, String sUser, String sPassword, int iIncomingPort,
			String sMailServer, String sProtocol, String sSSL, String sStartTLS, String sNTLM,
			String sRecentMode, String sImapPartialFetch, String sSharedAccount, String sMailboxFolder, AdditionalOptions additionalOptions) {
		log.trace("********** getMessagesFromMailbox(sEmail=" + sEmail + ", sUser=" + sUser + ", sPassword"
				+ ", iIncomingPort=" + String.valueOf(iIncomingPort) + ", mailServer=" + sMailServer + ", sProtocol="
				+ sProtocol + ", sSSL=" + sSSL + ", sStartTLS=" + sStartTLS
				+ ", sNTLM=" + sNTLM + ", sRecentMode=" + sRecentMode + ", sImapPartialFetch=" + sImapPartialFetch
				+ ", sSharedAccount=" + sSharedAccount + ", sMailboxFolder=" + sMailboxFolder
				+ ", AdditionalOptions) ******************");

		Session session = null;
		URLName url = null;
		Store store = null;
		Folder folder = null;
		OutputStream debugOutputStream = null;
		PrintStream debugPrintStream = null;

		try {
			// These are JVM-wide system properties, so they affect every JavaMail session in the
			// process, not just this one.
			System.setProperty("mail.mime.multipart.ignoreexistingboundaryparameter", "true");
			System.setProperty("mail.mime.base64.ignoreerrors", "true");
			Properties props = new Properties();

			// With SSL the protocol gets a trailing "s" if missing, for example "imap" becomes
			// "imaps" and "pop3" becomes "pop3s". All property keys below then use the new name.
			if (StringUtils.equalsIgnoreCase(sSSL, "TRUE")) {
				if (!sProtocol.endsWith("s")) {
					sProtocol += "s";
				}
				// set the socket factory
				props.put("mail." + sProtocol + ".socketFactory.class", "javax.net.ssl.SSLSocketFactory");
			} else {
				props.put("mail." + sProtocol + ".socketFactory.class", "javax.net.SocketFactory");
			}

			// In recent mode the user name gets a "recent:" prefix, which then flows into the
			// credentials, the user property and the URL.
			if (StringUtils.equalsIgnoreCase(sRecentMode, "TRUE")) {
				sUser = "recent:" + sUser;
			}
			log.info("Pobieranie wiadomosci ze skrzynki mailowej " + sEmail + " za pomoca protokolu " + sProtocol);
			clientLog.info("Pobieranie wiadomosci ze skrzynki mailowej " + sEmail + " za pomoca protokolu " + sProtocol);
			// Stored before the session exists because the session calls back into
			// getPasswordAuthentication to read it.
			authentication = new PasswordAuthentication(sUser, sPassword);
			props.put("mail.store.protocol", sProtocol);
			props.put("mail." + sProtocol + ".port", iIncomingPort);
			props.put("mail." + sProtocol + ".socketFactory.port", iIncomingPort);
			props.put("mail." + sProtocol + ".user", sUser);
			props.put("mail." + sProtocol + ".starttls.enable", sStartTLS);
			// The same Constants.CONNECT_TIMEOUT value is used for the connect, read and
			// connection-pool timeouts.
			props.put("mail." + sProtocol + ".connectiontimeout", Constants.CONNECT_TIMEOUT);
			props.put("mail." + sProtocol + ".timeout", Constants.CONNECT_TIMEOUT);
			props.put("mail." + sProtocol + ".connectionpooltimeout", Constants.CONNECT_TIMEOUT);
			
			props.put("mail.mime.multipart.ignoreexistingboundaryparameter", "true");
			if (StringUtils.equalsIgnoreCase(sNTLM, "TRUE")) {
				props.put("mail." + sProtocol + ".auth.plain.disable", "true");
			}
			// For POP3 variants, an RSET is sent before QUIT.
			if (sProtocol.contains("pop3")) {
				props.put("mail." + sProtocol + ".rsetbeforequit", "true");
			}

			// The partialfetch key is chosen by whether the protocol ends in "s", not by whether
			// it is IMAP, so "pop3s" sets the imaps key.
			if (sProtocol.endsWith("s")) {
				props.put("mail.imaps.partialfetch", sImapPartialFetch.toLowerCase());
			} else {
				props.put("mail.imap.partialfetch", sImapPartialFetch.toLowerCase());
			}
			
			// For a shared account both the PLAIN and NTLM mechanisms are disabled, leaving the
			// server to negotiate another one.
			if (StringUtils.equalsIgnoreCase(sSharedAccount, "TRUE")) {
				props.put("mail." + sProtocol + ".auth.plain.disable", "true");
				props.put("mail." + sProtocol + ".auth.ntlm.disable", "true");
			}
			
			url = new URLName(sProtocol, sMailServer, iIncomingPort, "", sUser, sPassword);
			session = Session.getInstance(props, this);
			
			// debug mode logs whole conversation with server
			if (StringUtils.isNotBlank(additionalOptions.getDebugOutput())) {
				debugOutputStream = new FileOutputStream(additionalOptions.getDebugOutput(), true);
				debugPrintStream = new PrintStream(debugOutputStream);
				session.setDebug(true);
				session.setDebugOut(debugPrintStream);
			} else {
				session.setDebug(false);
			}
			
			if (StringUtils.equalsIgnoreCase(sSSL, "TRUE")) {
				log.info("Logowanie za pomoca SSL");
				clientLog.info("Logowanie za pomoca SSL");
				// The server certificate is installed into the trust store before connecting,
				// using the trustStorePassword system property or "changeit" when it is unset. On
				// this branch only "pop3s" and "imaps" create a store directly.
				CertInstallation.installCert(sMailServer, iIncomingPort, System.getProperty("javax.net.ssl.trustStorePassword", "changeit"));
				if (sProtocol.compareTo("pop3s") == 0) {
					store = new POP3SSLStore(session, url);
				} else if (sProtocol.compareTo("imaps") == 0) {
					store = new IMAPSSLStore(session, url);
				}

			} else {
				store = session.getStore(url);
			}

			// A store that does not report connected yields an empty list, and store and folder
			// are then not saved into additionalOptions.
			store.connect();
			if (!store.isConnected()) {
				log.warn("Nie polaczono ze skrzynka " + sEmail);
				return new ArrayList<Message>();
			}
			log.info("Polaczono ze skrzynka " + sEmail);
			
			// Store and folder are saved before the folder is opened, so finishConnection can
			// close them even if opening fails. READ_WRITE is required for setting DELETED flags.
			folder = store.getFolder(sMailboxFolder);
			additionalOptions.setStore(store);
			additionalOptions.setFolder(folder);
			if (!folder.isOpen()) {
				folder.open(Folder.READ_WRITE);
			}
			// Arrays.asList gives a fixed-size list; callers build new lists rather than adding to
			// it.
			return Arrays.asList(folder.getMessages());
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return new ArrayList<Message>();
		} finally {
			// Without a live connection the debug streams are closed at once; otherwise ownership
			// passes to debugOut, which finishConnection closes.
			if (store == null || !store.isConnected()) {
				IOUtils.closeQuietly(debugPrintStream);
				IOUtils.closeQuietly(debugOutputStream);
			} else {
				debugOut = debugPrintStream;
			}
		}
	}

	private List<String> getMessageUids(List<Message> messages) {
		// The UIDs keep the order of the messages, which getMessagesToProcess relies on when
		// pairing them by index.
		return messages.stream().map(PlusEFakturaTools::getMessageUID).collect(Collectors.toList());
	}

	private Set<SeenMail> getSeenMails(String email, List<String> messageUids) {
		Set<SeenMail> seenMails = new LinkedHashSet<>();
		SeenMailService seenMailService = EfakturaSpringContext.getBean(SeenMailService.class);
		// Lists.partition splits the UIDs into consecutive slices of at most IN_PARTITION_SIZE;
		// the LinkedHashSet merges the results and drops duplicates.
		for (List<String> partition : Lists.partition(messageUids, IN_PARTITION_SIZE)) {
			seenMails.addAll(seenMailService.getSeenMails(email, partition));
		}
		return seenMails;
	}

	/*
	 *  Funkcja usuwa wiadomosc ze skrzynki
	 */
	private boolean removeMessage(Message message, AdditionalOptions additionalOptions) {
		log.trace("********** removeMessage(Message, AdditionalOptions) **************");

		try {
			if (StringUtils.isNotBlank(additionalOptions.getDeleteByTrashFolder())) {
				log.info("Usuwanie wiadomosci za pomoca kosza: " + additionalOptions.getDeleteByTrashFolder());
				return removeByTrash(message, additionalOptions);
			}

			message.setFlag(Flags.Flag.DELETED, true);
			return true;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return false;
		}
	}

	/**
	 * The trash folder is looked up by name on the shared store without an existence check; a
	 * failed copy returns false and leaves the message unflagged.
	 */
	private boolean removeByTrash(Message message, AdditionalOptions additionalOptions) {
		try {
			Store store = additionalOptions.getStore();

			// get the Trash folder
			Folder trash = store.getFolder(additionalOptions.getDeleteByTrashFolder());

			// copy the message to the Trash folder
			if (!copyMessage(message, trash, additionalOptions)) {
				return false;
			}

			message.setFlag(Flags.Flag.DELETED, true);
			return true;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return false;
		}
	}

	/*
	 *  Funkcja weryfikuje istnienie folderu skrzynki mailowej i jesli nie istnieje, tworzy go
	 */
	public Folder verifyFolder(String sWhichMessages, String sFolder, String sEmail, AdditionalOptions additionalOptions) {
		log.trace("************ verifyFolder(sWhichMessages=" + sWhichMessages + ", sFolder=" + sFolder + ", sEmail=" + sEmail
				+ ") ************");

		Folder newFolder = null;
		Store store = null;
		Folder folder = null;
		try {
			log.info(sWhichMessages + " wiadomosci maja zostac skopiowane do folderu o nazwie " + sFolder + ". Weryfikacja folderu");
			store = additionalOptions.getStore();
			folder = additionalOptions.getFolder();
			newFolder = store.getDefaultFolder().getFolder(sFolder);
			if (!newFolder.exists()) {
				log.info("Folder o nazwie " + sFolder + " nie istnieje na skrzynce mailowej o adresie " + sEmail);
				boolean bCreated = newFolder.create(Folder.HOLDS_MESSAGES);
				
				if (!bCreated) {
					try {
						newFolder = folder.getFolder(sFolder);
					} catch (Exception e) {
						newFolder = store.getFolder(sFolder);
					}
					if (!newFolder.exists()) {
						bCreated = newFolder.create(Folder.HOLDS_MESSAGES);
						if (bCreated) {
							log.info("Stworzono folder o nazwie " + sFolder);
						} else {
							log.info("Nie udalo sie stworzyc folderu o nazwie " + sFolder);
						}
					} else {
						log.info("Folder o nazwie " + sFolder + " istnieje juz na skrzynce mailowej o adresie "
								+ sEmail);
					}
				} else {
					log.info("Stworzono folder o nazwie " + sFolder);
				}
			} else {
				log.info("Folder o nazwie " + sFolder + " istnieje juz na skrzynce mailowej o adresie " + sEmail);
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

		return newFolder;
	}
	
	/*
	 *  Funkcja kopiuje wiadomosc do podanego folderu (folder juz musi istniec)
	 */
	public static boolean copyMessage(Message message, Folder toFolder, AdditionalOptions additionalOptions) {
		log.trace("************ copyMessage(Message, Folder) ************");

		boolean bResult = false;
		try {
			Folder fromFolder = additionalOptions.getFolder();
			Message[] messages = { message };
			fromFolder.copyMessages(messages, toFolder);
			bResult = true;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

		return bResult;
	}

	/**
	 * Checks whether the pm_efakt_mailid_seq sequence exists, counting any returned row as
	 * existing, and creates it with the dialect's create statement if not. The SQL for both steps
	 * comes from NativeDatabase, so it matches the database in use. Errors are logged and
	 * rethrown, while the statement and connection are always closed.
	 */
	private void createSequenceForMessageId() throws Exception {
		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			String sequenceExistanceQuery = NativeDatabase.getImplementation().getSequenceExistsQuery("pm_efakt_mailid_seq");
			boolean sequenceExists = false;
			connection = DBUtils.connectToDB();

			statement = connection.createStatement();
			resultSet = statement.executeQuery(sequenceExistanceQuery);

			while (resultSet.next()) {
				sequenceExists = true;
			}

			if (!sequenceExists) {
				String sequenceCreationQuery = NativeDatabase.getImplementation().getCreateSequenceQuery("pm_efakt_mailid_seq", 1, 1);
				// The creation statement is run as a single-statement batch on the same Statement
				// that ran the existence query.
				statement.addBatch(sequenceCreationQuery);
				statement.executeBatch();
			}

		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw e;
		} finally {
			try {
				if (statement != null && !statement.isClosed()) {
					statement.close();
				}
				DBUtils.closeConnection(connection);
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
	}

	/*
	 *  Funkcja testujaca wiadomosci, czy nie posiadaja nullowych pol, co stanowi podstawe do wywolania wyjatkow
	 */
	private List<Message> testMessages(List<Message> messages) {
		List<Message> tested = new ArrayList<>();
		for (Message message : messages) {
			try {
				message.getFrom();
				tested.add(message);
			} catch (MessagingException e) {
				if (message instanceof MimeMessage) {
					try {
						Message copy = new MimeMessage((MimeMessage) message);
						tested.add(copy);
					} catch (MessagingException e1) {
						tested.add(message);
					}
				} else {
					tested.add(message);
				}
			}
		}
		return tested;
	}

	/**
	 * Writes the raw message to a 32-character random alphanumeric name with ".eml" in
	 * DirPathForTempFile, adding "/" when missing; "/tmp/efak" gives "/tmp/efak/<random>.eml". The
	 * finally block deletes the file unless writing completed, so callers get either a complete
	 * file or an exception.
	 */
	private static File saveMailLocally(Message message, AdditionalOptions additionalOptions) throws IOException, MessagingException {
		OutputStream outputStream = null;
		File mailFile = null;
		boolean saved = false;
		try {
			String fileName = RandomStringUtils.randomAlphanumeric(32) + ".eml";
			String fullDirPath = additionalOptions.getDirPathForTempFile();
			if (!fullDirPath.endsWith("/")) {
				fullDirPath += "/";
			}
			String filePath = fullDirPath + fileName;
			
			log.info("Zapis maila w lokalnym systemie plikow w sciezce: " + filePath);
			mailFile = new File(filePath);
			if (mailFile.exists()) {
				mailFile.delete();
			}
			
			mailFile.createNewFile();
			outputStream = new FileOutputStream(mailFile);
			
			try {
				message.writeTo(outputStream);
			} catch (ArrayIndexOutOfBoundsException exception) {
				Workaround.imapMessageNumberOutOfBounds(additionalOptions.getFolder());
				message.writeTo(outputStream);
			}

			log.info("Zapisano mail w lokalnym systemie plikow");
			saved = true;
			return mailFile;
		} finally {			
			try {
				if (outputStream != null) {
					outputStream.flush();
					outputStream.close();
				}
			}  catch (Exception e) {
				log.error(e.getMessage(), e);
			}
			if (!saved && mailFile != null) {
				mailFile.delete();
			}
		}
	}
}
