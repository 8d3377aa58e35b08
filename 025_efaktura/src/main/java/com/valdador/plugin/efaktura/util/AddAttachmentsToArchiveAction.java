/*
 * Turns the attachments of one JavaMail message into indexed documents in the document archive and
 * reports the outcome in an AddResult. For a multipart message, addAttachmentsToArchive first
 * collects every candidate part, expanding winmail.dat (TNEF) files with POI HMEF. It then checks
 * the monthly invoice quota and handles each part in turn: extension filtering, a temporary file,
 * "indexId;value" entries built from mail metadata, and the invoice engine for pdf/sig files.
 * Non-multipart messages are matched on their MIME subtype, and plain-text bodies are scanned for
 * uuencoded or raw PDF blocks. Each archived item goes through preparationsForAdding, which runs
 * the interface hooks and then addToArchive, where the index strings are typed and the document is
 * stored.
 */
package com.valdador.plugin.efaktura.util;

import com.plusmpm.database.DBManagement;
import com.plusmpm.database.IndexTable;
import com.plusmpm.database.hibernate.HibernateUtil;
import com.plusmpm.ini.INIFile;
import com.plusmpm.util.documents.DocumentEventTypes;
import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.editopdf.EdiToPdfConverter;
import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.service.editopdf.EdiToPdfService;
import com.valdador.plugin.efaktura.service.license.LicenseService;
import com.valdador.plugin.efaktura.util.exception.AttachmentServiceException;
import com.valdador.plugin.efaktura.util.exception.IndexesMappingException;
import com.valdador.plugin.efaktura.util.exception.LicenseException;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassActionService;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.archive.DocumentService;
import com.valdador.pwfl.archive.WfDocument;
import com.valdador.pwfl.archive.util.DocumentDefinition;
import com.valdador.pwfl.util.CoreServiceFactory;
import com.valdador.pwfl.util.ServiceFactory;
import com.valdador.pwfl.util.SpringContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeUtility;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hmef.Attachment;
import org.apache.poi.hmef.HMEFMessage;
import org.enhydra.shark.Shark;
import org.enhydra.shark.api.client.wfservice.UserGroupAdministration;

/**
 * Holds only static methods and constants, so calls keep no state between messages apart from what
 * they write into the AdditionalOptions and AddResult objects passed in.
 */
public class AddAttachmentsToArchiveAction {
	
	public static Logger log = Logger.getLogger(AddAttachmentsToArchiveAction.class);
	/**
	 * Second logger for a category named PlusEFakturaClientLog; most info and warn messages in
	 * this class are written to both loggers, so this one carries the operator-facing trail.
	 */
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");
	/**
	 * Token in the accepted or ignored extension lists that matches a file name with no dot, whose
	 * extension is therefore the empty string (see shouldProcessExtension).
	 */
	public final static String NO_EXTENSION = "NO_EXTENSION";
	/**
	 * Token in the extension lists that matches every extension, including the empty one.
	 */
	public final static String ALL_EXTENSIONS = "*";

	/**
	 * Checked LicenseException, IndexesMappingException and IOException propagate to the caller;
	 * any other exception is logged and the partly filled AddResult is returned. A limitSize of 0
	 * turns off every quota check and counter update. In AddResult, each doc id is either the
	 * archived file id, "-1" for a failed save, or "-2" for an attachment that was not accepted or
	 * was stopped by a hook. ignoredExts is split with no null check, and on the non-multipart
	 * path acceptableExts is split the same way, so both are expected to be set.
	 */
	public static AddResult addAttachmentsToArchive(INIFile configFile, String mailboxEmail, Message message, Message messageFromMailbox, String msgId, AdditionalOptions additionalOptions, License license, int limitSize) 
			throws LicenseException, IndexesMappingException, IOException {
		log.trace("******************** AddAttachmentsToArchive(INIFile, mailboxEmail=" + mailboxEmail + ", Message, Message, msgId=" + msgId + ", AdditionalOptions, license, limitSize=" + limitSize + ") ********************");

		AddResult addResult = new AddResult();

		// Stays -1 until the license service is asked for the month's used count, which happens
		// only once all parts have been counted or when a non-multipart item is about to be
		// counted.
		int noOfInvoices = -1;
		
		try {
			String archiveClass = "";
			String emailIndex = additionalOptions.getEmailToIndexForAttachment();
			String ccIndex = additionalOptions.getCcToIndexForAttachment();
			String dateIndex = additionalOptions.getDateToIndexForAttachment();
			String subjectIndex = additionalOptions.getSubjectToIndexForAttachment();
			String contentIndex = additionalOptions.getContentToIndexForAttachment();
			String attachmentNameIndex = additionalOptions.getAttachmentNameToIndexForAttachment();
			String extIndex = additionalOptions.getExtensionToIndexForAttachment();
			String msgIdIndex = additionalOptions.getMessageIdToIndexForAttachment();
			String mailboxIndex = additionalOptions.getMailboxToIndexForAttachment();
			// "-1" is the value treated throughout as "index not present in the document class";
			// it is replaced once the class for an attachment is known.
			String eInvoiceIndexId = "-1";
			
			File file = null;
			InputStream is = null;
			String licensePath = license.getPath();

			// These two options are shared per message and read later by the engine and the hooks:
			// the message id identifies the mail, and the last-attachment flag is switched on only
			// for the final item.
			additionalOptions.setLastAttachmentInMail(false);
			additionalOptions.setCurrentMessageId(msgId);
			
			// Normally the sender, or the To address when the swap option is TRUE; this value
			// feeds the sender index, the EDI-to-PDF lookup and the engine.
			String emailAddress = getEmailAddress(message, additionalOptions);
			String emailSubject = PlusEFakturaTools.decodeText(message.getSubject(), false);
			String emailContent = PlusEFakturaTools.getMessageContent(message);
			
			// Entries have the form "indexId;value", and addToArchive splits them at the first
			// ';'. Because this is a set, identical entries collapse into one.
			Set<String> indexesMail = new HashSet<String>();
			String acceptableExts = additionalOptions.getAcceptableExts();
			String ignoredExts = additionalOptions.getIgnoredExts();
			String sType = null;
			Multipart mp = null;
			Part partFromMultipart = null;
			ContentType contentType = null;

			LicenseService licenseService = EfakturaSpringContext.getBean(LicenseService.class);
		
			try {
				// mailAnalyzed becomes true only after the multipart branch finishes, so the
				// single-body path below runs only when the content is not a Multipart.
				Object o = PlusEFakturaTools.getPartContent(message);
				boolean mailAnalyzed = false;
				// Declared outside the attachment loop, so once one attachment has resolved
				// subject indexes the flag stays true for the rest of this message and is passed
				// to every later engine call.
				boolean indexesFromSubject = false;
				if (o instanceof Multipart) {
					// Parts are gathered first and processed later so that the quota check can
					// weigh all of them at once before anything is archived.
					List<AttachmentPart> attachmentParts = new ArrayList<>();
					int attachmentsToInvestigate = 0;
					mp = (Multipart) o;
					int multipartCounter = 0;
					// the loop ends when getBodyPart throws past the last part
					try {
						while (true) {
							partFromMultipart = mp.getBodyPart(multipartCounter);
							try {
							// A failure while decomposing one body part is caught just below, so
							// one bad part does not stop the scan of the others.
							List<Part> partDecomposition = PlusEFakturaTools.deepPartSearch(partFromMultipart);
							if (partDecomposition != null && partDecomposition.size() > 0) {
								for (Part part : partDecomposition) {
									// Collection rules: a part marked as an attachment is always
									// taken (and a .dat file is expanded); an inline part or a
									// part with no disposition is taken only when it has a file
									// name.
									String disposition = PlusEFakturaTools.getPartDisposition(part);
									String fileName = PlusEFakturaTools.getPartFileName(part);
									if (disposition != null) {
										if (disposition.equalsIgnoreCase(Part.ATTACHMENT)) {

											// Any file name ending in "dat", whatever the case, is
											// parsed as TNEF, and each embedded file becomes its
											// own AttachmentPart counted separately. If parsing
											// fails, the error is logged and files already added
											// from that .dat stay in the list.
											if (fileName != null && fileName.toLowerCase().endsWith("dat")) {
												//dat file - winmail
												try (InputStream inputStream = part.getInputStream()) {
													HMEFMessage hmefMessage = new HMEFMessage(inputStream);
													for (Attachment hmefAttachment : hmefMessage.getAttachments()) {
														attachmentParts.add(
																new AttachmentPart(
																		hmefAttachment.getFilename(),
																		new ByteArrayInputStream(hmefAttachment.getContents())
																)
														);
														attachmentsToInvestigate++;
													}
												}
												catch (Exception exc) {
													log.error(exc.getMessage(), exc);
												}
											}
											else {
												attachmentParts.add(new AttachmentPart(fileName, part.getInputStream()));
												attachmentsToInvestigate++;
											}

										}
										else if (disposition.equalsIgnoreCase(Part.INLINE)) {
											if (fileName != null) {
												attachmentParts.add(new AttachmentPart(fileName, part.getInputStream()));
												attachmentsToInvestigate++;
											}
										}
									}
									else {
										if (fileName != null) {
											attachmentParts.add(new AttachmentPart(fileName, part.getInputStream()));
											attachmentsToInvestigate++;
										}
									}
								}
							}
							}
							catch (Exception partExc) {
								// The counter is advanced after a logged failure too, so the scan
								// moves on to the next body part.
								log.error(partExc.getMessage(), partExc);
							}
							multipartCounter++;
						}
					}
					catch (Throwable t) {
						log.info("Ilosc zalacznikow do sprawdzenia: " + attachmentsToInvestigate);
						// The quota check counts every candidate attachment, not only invoices.
						// Example: limitSize 100, 97 already used, 4 candidates gives 100 - 97 = 3
						// < 4, so a LicenseException is thrown and nothing from this mail is
						// archived. A stored count below -1 is rejected outright.
						noOfInvoices = licenseService.getNoOfInvoices(licensePath);
						if (limitSize != 0) {
							if (noOfInvoices < -1 || (limitSize - noOfInvoices) < attachmentsToInvestigate) {
								throw new LicenseException("UWAGA!!! Analiza tej wiadomosci spowoduje "
										+ "przekroczenie miesiecznego limitu " + 
										limitSize + " faktur. Praca modulu Plus E-faktura zostanie przerwana. Skontaktuj sie z dostawca PlusWorkflow w celu wykupienia dodatkowej licencji.");
							}
						}
						log.info("To jest Multipart Message. Szukanie zalacznikow o podanych rozszerzeniach");

						// Counts only parts that have a name, starting at 1. When it reaches
						// attachmentsToInvestigate, the last-attachment flag is raised before that
						// part is handled.
						int noOfAttachment = 1;
						log.info("Analizowanie poszczegolnych partow wiadomosci");
						for (AttachmentPart attachmentPart : attachmentParts) {
							try {
								String nameOfTheFile = attachmentPart.getFileName();
								if (nameOfTheFile != null) {
									log.info(" - Zalacznik numer " + noOfAttachment);
									clientLog.info(" - Zalacznik numer " + noOfAttachment);
									if (noOfAttachment == attachmentsToInvestigate) {
										additionalOptions.setLastAttachmentInMail(true);
									}
									noOfAttachment++;
									String newlyAddedFileId = "";
									// A fresh set for each attachment, so metadata and engine
									// indexes from one file never reach the next.
									indexesMail = new HashSet<String>();
									boolean electronicInvoice = false;
									boolean extAccepted = false;
									boolean extIgnored = false;
									nameOfTheFile = nameOfTheFile.trim();
									log.debug("Nazwa pliku w zalaczniku: " + nameOfTheFile);
									String createdExt = "";

									// With no accepted list configured, every attachment only sets
									// the NO_ACCEPTED_ATTACHMENT_EXTENSIONS status; no doc id is
									// recorded.
									if (acceptableExts == null) {
										log.warn("Brak definicji akceptowanych rozszerzen plikow w pliku konfiguracyjnym  modulu Plus E-faktura");
										clientLog.warn("Brak definicji akceptowanych rozszerzen plikow w pliku konfiguracyjnym  modulu Plus E-faktura");
										addResult.setMsgStatus(MsgStatus.NO_ACCEPTED_ATTACHMENT_EXTENSIONS);
									}
									else {
										

													String[] extsTable = acceptableExts.split(";");
													String[] ignoredExtsTable = ignoredExts.split(";");
													// The extension is the text after the last dot, kept
													// in its original case; "scan.v2.PDF" gives "PDF",
													// and a name with no dot leaves "", which only "*"
													// or NO_EXTENSION can match.
													int lastDot = nameOfTheFile.lastIndexOf(".");
													if (lastDot != -1) {
														createdExt = nameOfTheFile.substring(lastDot + 1, nameOfTheFile.length());
													}

													// The first accepted token that matches wins, and
													// the document class is chosen from the actual
													// extension at that moment.
													for (int i = 0; i < extsTable.length; i++) {
														if (shouldProcessExtension(createdExt, extsTable[i])) {
															extAccepted = true;
							
															archiveClass = getDocumentClassNameForAttachment(configFile, createdExt, additionalOptions);
								
															break;
														}
													}
													// An explicitly ignored extension overrides
													// acceptance, but an ignored "*" is skipped once the
													// file is accepted. Example: accepted "pdf;xml",
													// ignored "xml;*". Then "pdf" is archived, "xml" is
													// ignored, and "jpg" is not accepted but is ignored
													// by "*", so it is skipped quietly instead of being
													// reported with "-2".
													if (ignoredExtsTable.length > 0) {
														for (int i = 0; i < ignoredExtsTable.length; i++) {
															if (StringUtils.isBlank(ignoredExtsTable[i])) {
																continue;
															}
															if (extAccepted) {
																if (ignoredExtsTable[i].equalsIgnoreCase(ALL_EXTENSIONS)) {
																	continue;
																}
															}
															if (shouldProcessExtension(createdExt, ignoredExtsTable[i])) {
																extIgnored = true;
																break;
															}
														}
													}
													if (extIgnored) {
														log.info("Rozszerzenie " + createdExt + " jest ignorowane przez modul Plus E-faktura");
														clientLog.info("Rozszerzenie " + createdExt + " jest ignorowane przez modul Plus E-faktura");
														// Skips to the next attachment with no doc id and no
														// status change.
														continue;
													}
													if (extAccepted) {
														log.info("Jest to akceptowany zalacznik o rozszerzeniu " + createdExt.toLowerCase() + ". Przygotowanie do dodania do archiwum");
														clientLog.info("Jest to akceptowany zalacznik o rozszerzeniu " + createdExt.toLowerCase() + ". Przygotowanie do dodania do archiwum");
															
														// An EDI file from a sender with an EDI-to-PDF
														// setting comes back converted and labelled "pdf",
														// which is why createdExt is reassigned before the
														// pdf check below.
														TemporaryFile temporaryFile = createTemporaryFile(createdExt, emailAddress, nameOfTheFile,
																attachmentPart.getInputStream(), additionalOptions);
														file = temporaryFile.getFile();
														createdExt = temporaryFile.getExtension();
														if (file != null && file.exists()) {
															try {
																// Each metadata block below follows the same rule:
																// it runs only when the index name is configured,
																// resolves the name within the chosen class, and on
																// "-1" only logs a warning. Missing values are
																// stored as "N/A".
																if (StringUtils.isNotBlank(emailIndex)) {
																	String emailIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, emailIndex);
																	if (!emailIndexId.equalsIgnoreCase("-1")) {
																		String sender = emailAddress;
																		if (StringUtils.isBlank(sender)) {
																			sender = "N/A";
																		}
																		indexesMail.add(emailIndexId + ";" + sender);
																	}
																	else {
																		log.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																if (StringUtils.isNotBlank(ccIndex)) {
																	String ccIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, ccIndex);
																	if (!ccIndexId.equalsIgnoreCase("-1")) {
																		String cc = PlusEFakturaTools.getCc(message);
																		if (StringUtils.isBlank(cc)) {
																			cc = "N/A";
																		}
																		indexesMail.add(ccIndexId + ";" + cc);
																	}
																	else {
																		log.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																if (StringUtils.isNotBlank(dateIndex)) {
																	String dateIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, dateIndex);
																	if (!dateIndexId.equalsIgnoreCase("-1")) {
																		// The sent date is written as yyyy-MM-dd HH:mm:ss,
																		// and "N/A" is used when the message has no sent
																		// date.
																		Date newDate = message.getSentDate();
																		SimpleDateFormat dateFormat = new SimpleDateFormat(
																				"yyyy-MM-dd HH:mm:ss");
																		if (newDate != null) {
																			indexesMail.add(dateIndexId + ";"
																					+ dateFormat.format(newDate));
																		}
																		else {
																			indexesMail.add(dateIndexId + ";"
																					+ "N/A");
																		}
																	}
																	else {
																		log.warn("Indeks o nazwie " + dateIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + dateIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																if (StringUtils.isNotBlank(subjectIndex)) {
																	String subjectIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, subjectIndex);
																	if (!subjectIndexId.equalsIgnoreCase("-1")) {
																		indexesMail.add(subjectIndexId + ";" + 
																						emailSubject);
																	}
																	else {
																		log.warn("Indeks o nazwie " + subjectIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + subjectIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																if (StringUtils.isNotBlank(contentIndex)) {
																	String contentIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, contentIndex);
																	if (!contentIndexId.equalsIgnoreCase("-1")) {
																		// The body text goes through verifyEmailContent
																		// before it is stored as an index value.
																		indexesMail.add(contentIndexId + ";" +  
																				PlusEFakturaTools.verifyEmailContent(emailContent));
																	}
																	else {
																		log.warn("Indeks o nazwie " + contentIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + contentIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																if (StringUtils.isNotBlank(extIndex)) {
																	String extIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, extIndex);
																	if (!extIndexId.equalsIgnoreCase("-1")) {
																		indexesMail.add(extIndexId + ";"
																				+ createdExt.toLowerCase());
																	}
																	else {
																		log.warn("Indeks o nazwie " + extIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + extIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																if (StringUtils.isNotBlank(msgIdIndex)) {
																	String msgIdIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, msgIdIndex);
																	if (!msgIdIndexId.equalsIgnoreCase("-1")) {
																		indexesMail.add(msgIdIndexId + ";"
																				+ msgId);
																	}
																	else {
																		log.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																if (StringUtils.isNotBlank(mailboxIndex)) {
																	String mailboxIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, mailboxIndex);
																	if (!mailboxIndexId.equalsIgnoreCase("-1")) {
																		indexesMail.add(mailboxIndexId + ";"
																				+ additionalOptions.getMailboxAddress());
																	}
																	else {
																		log.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																// Applies only when the option is TRUE and both the
																// delimiter and the sequence are non-blank. The
																// resolved entries are added to the same set as the
																// metadata indexes.
																if (shouldResolveSubjectAsIndexes(additionalOptions)) {
																	SubjectAsIndexesResolver subjectAsIndexesResolver = new SubjectAsIndexesResolver(
																			additionalOptions.getSubjectAsIndexesDelimiterForAttachment(),
																			additionalOptions.getSubjectAsIndexesSequenceForAttachment(),
																			emailSubject,
																			archiveClass,
																			additionalOptions
																	);
																	indexesMail.addAll(subjectAsIndexesResolver.resolve());
																	indexesFromSubject = true;
																}
															}
															catch (Exception e) {
																log.error(e.getMessage(), e);
															}
															try {
																if (StringUtils.isNotBlank(attachmentNameIndex)) {
																	String attachmentNameIndexId = PlusEFakturaTools.getIndexIdForDocClass(
																			archiveClass, attachmentNameIndex);
																	if (!attachmentNameIndexId.equalsIgnoreCase("-1")) {
																		indexesMail.add(attachmentNameIndexId + ";"
																				+ file.getName());
																	}
																	else {
																		log.warn("Indeks o nazwie " + attachmentNameIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + attachmentNameIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
																}
																// The electronic-invoice index is looked up by this
																// literal name. For pdf and sig files the engine
																// decides its value; for other extensions it is set
																// to "NIE" whenever the class has that index.
																eInvoiceIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, "Faktura elektroniczna");
																if (createdExt.equalsIgnoreCase("pdf") || createdExt.equalsIgnoreCase("sig")) {
																	PlusEFakturaEngine plusEFakturaEngine = new PlusEFakturaEngine();
																	// The engine receives the current index set and the
																	// shared AddResult. Its returned indexes are merged
																	// in, and its isElectronicInvoice result decides
																	// whether the quota counter moves.
																	EngineResult engineResult = plusEFakturaEngine.runEngine(message, indexesMail, file,
																			archiveClass, eInvoiceIndexId, emailAddress, mailboxEmail, emailSubject, emailContent, additionalOptions, addResult, indexesFromSubject);
																	Set<String> EFakturaEngineResult = engineResult.getIndexes();
																	electronicInvoice = engineResult.isElectronicInvoice();
																	if (EFakturaEngineResult != null
																			&& EFakturaEngineResult.size() > 0) {
																		indexesMail.addAll(EFakturaEngineResult);
																	}
																}
																else {
																	if (!eInvoiceIndexId.equalsIgnoreCase("-1") 
																			&& !createdExt.equalsIgnoreCase("pdf") 
																			&& !createdExt.equalsIgnoreCase("sig")) {
																		indexesMail.add(eInvoiceIndexId + ";NIE");
																	}
																}
															}
															catch (AttachmentServiceException asExc) {
																throw asExc;
															}
															catch (IndexesMappingException ime) {
																throw ime;
															}
															catch (Exception exc1) {
																log.error(exc1.getMessage(), exc1);
															}
															// Returns the archived file id, "-1" when saving
															// failed, or "-2" when the content-analysis hook
															// stopped the add.
															newlyAddedFileId = preparationsForAdding(
																	messageFromMailbox, file, indexesMail, 
																	archiveClass, additionalOptions,
																	addResult);
														}
														else {
															newlyAddedFileId = "-1";
															addResult.setMsgStatus(MsgStatus.TEMPORARY_FILE_SAVE_ERROR);
															log.warn("Nie udalo sie utworzyc pliku tymczasowego. Dodawanie zalacznika do archiwum wstrzymane");
															clientLog.warn("Nie udalo sie utworzyc pliku tymczasowego. Dodawanie zalacznika do archiwum wstrzymane");
														}
														// Every accepted attachment leaves exactly one id in
														// the result, whether it succeeded, failed or was
														// stopped.
														addResult.addDocId(newlyAddedFileId);
														// The counter moves only for a real id from an
														// electronic invoice. No limit check is repeated
														// here because the upfront check already allowed
														// room for every candidate. The checksum update
														// follows each increment.
														if (StringUtils.isNotBlank(newlyAddedFileId) && 
																!newlyAddedFileId.equalsIgnoreCase("-1") &&
																!newlyAddedFileId.equalsIgnoreCase("-2") && 
																electronicInvoice == true) {
															if (limitSize != 0) {
																licenseService.incrementNoOfInvoices(licensePath);
																licenseService.updateChecksumForLicense(license);
															}
														}
													}
													else {
														log.info("Rozszerzenie " + createdExt + " nie jest akceptowane przez modul Plus E-faktura");
														clientLog.info("Rozszerzenie " + createdExt + " nie jest akceptowane przez modul Plus E-faktura");
														// An unaccepted extension is reported as "-2"
														// together with the
														// UNACCEPTED_ATTACHMENT_EXTENSION_FOUND status.
														addResult.addDocId("-2");
														addResult.setMsgStatus(MsgStatus.UNACCEPTED_ATTACHMENT_EXTENSION_FOUND);
													}
									}
								}
								else {
									log.info("Part bez zalacznika");
								}
							}
							catch (LicenseException licEx) {
								throw licEx;
							}
							catch (AttachmentServiceException asExc) {
								log.info("Detekcja zalacznika zamiast faktury");
								clientLog.info("Detekcja zalacznika zamiast faktury");
								addResult.clearMsgStatus();
								addResult.incrementNonIncoives();
								PlusEFakturaTools.handleAttachmentService(asExc);
							}
							catch (IndexesMappingException ime) {
								throw ime;
							}
							catch (Exception exc) {
								// Any other failure on one attachment is logged, and the remaining
								// attachments are still processed.
								log.error(exc.getMessage(), exc);
							}
						}
					
						// Set only when the loop over collected parts ends without a propagating
						// exception.
						mailAnalyzed = true;
					}
				}
				if (!mailAnalyzed) {
					log.info("Wiadomosc nie jest typu Multipart. Analizowanie zawartosci");
					String nameOfTheFile = "";
					// Starting class; it is replaced by the extension-specific class once the file
					// name is known.
					archiveClass = additionalOptions.getDocClassName();
						
					sType = message.getContentType();
					String[] extsTable = acceptableExts.split(";");
					String[] ignoredExtsTable = ignoredExts.split(";");
					
					// A message with no content type archives nothing and only sets
					// UNKNOWN_MAIL_CONTENT.
					if (StringUtils.isBlank(sType)) {
						log.info("Nieznany typ ContentType. Dodawania zalacznika z maila wstrzymane");
						clientLog.info("Nieznany typ ContentType. Dodawania zalacznika z maila wstrzymane");
						addResult.setMsgStatus(MsgStatus.UNKNOWN_MAIL_CONTENT);
					}
					else {
						String contentTypeName = message.getContentType();
						contentType = PlusEFakturaTools.getContentType(contentTypeName);
						String newlyAddedFileId = "";
						String baseType = contentType.getBaseType();
						String sSubtype = contentType.getSubType();
						boolean bExtFound = false;
						boolean bExtIgnored = false;
						String addedExt = "";
						// The MIME subtype is mapped to one or more candidate extensions,
						// separated by ';', which are then tested against both lists.
						String contentTypeEx = PlusEFakturaTools.getExtFromMIME(sSubtype);
						String[] extsForSubtype = contentTypeEx.split(";");
						boolean finishExtsTableLoop = false;
						long n = 0;

						// Ignoring is decided before acceptance. A blank ignored token or "*" is
						// skipped here, so only a concrete extension in the ignore list can set
						// bExtIgnored.
						if (ignoredExtsTable.length > 0) {
							for (int i = 0; i < ignoredExtsTable.length; i++) {
								for (int j = 0; j < extsForSubtype.length; j++) {
									if (StringUtils.isNotBlank(ignoredExtsTable[i]) && !ignoredExtsTable[i].equals(ALL_EXTENSIONS)
											&& shouldProcessExtension(extsForSubtype[j], ignoredExtsTable[i])) {
										bExtIgnored = true;
										break;
									}
								}
								if (bExtIgnored) {
									break;
								}
							}
						}

						// Searches the accepted tokens (i) against the candidate extensions (j).
						// The body below runs for the first pair that matches, or for the very
						// first pair when the base type is text/plain, and finishExtsTableLoop
						// then stops both loops. extsTable[i] at that point is used as the
						// fallback extension when naming files.
						for (int i = 0; i < extsTable.length; i++) {
							for (int j = 0; j < extsForSubtype.length; j++) {
								if (!bExtIgnored && shouldProcessExtension(extsForSubtype[j], extsTable[i])) {
									bExtFound = true;
								}
								else
								{
									if (!baseType.equalsIgnoreCase("text/plain")) {
										continue;
									}
									else {
										bExtFound = true;
									}
								}
								List<String> nameOfTheFileList = new ArrayList<String>();
								List<InputStream> isList = new ArrayList<InputStream>();
								// For text/plain the body text is searched for embedded files, and
								// uuencoded blocks take priority over raw PDF. A blank body moves
								// on to the next candidate extension.
								if (baseType.equalsIgnoreCase("text/plain")) {
									String messageTextContent = (String)PlusEFakturaTools.getPartContent(message);
									if (StringUtils.isBlank(messageTextContent)) {
										continue;
									}						
									byte[] b;

									String begin666 = "begin 666";
									String end = "end";
									String percentPDF = "%PDF";
									String percentsEOF = "%%EOF";
									String enter = System.getProperty("line.separator");
									String carriageReturn = "\r";
									// Each position is -1 when its marker is missing; both markers
									// of a pair must be found before the matching branch runs.
									int iIndexOfBegin666 = messageTextContent.indexOf(begin666, 0);
									int iIndexOfEnd = messageTextContent.indexOf(end, 0);
									int iIndexOfPercentPDF = messageTextContent.indexOf(percentPDF, 0);
									int iIndexOfPercentsEOF = messageTextContent.indexOf(percentsEOF, 0);
									int noOfAttachment = 1;													
												
									if (iIndexOfBegin666 != -1 && iIndexOfEnd != -1) {
										log.info("Wykryto wiadomosc zawierajaca zalacznik/zalaczniki zakodowane w UUENCODE. Analizowanie kolejnych zalacznikow");
										clientLog.info("Wykryto wiadomosc zawierajaca zalacznik/zalaczniki zakodowane w UUENCODE. Analizowanie kolejnych zalacznikow");
												
										while ((iIndexOfBegin666 != -1 && iIndexOfEnd != -1)) {
											// The first "end" found may lie before the current
											// "begin 666"; in that case it is searched again from
											// the begin marker, and the loop stops if none
											// follows.
											if (iIndexOfEnd < iIndexOfBegin666) {
												iIndexOfEnd = messageTextContent.indexOf(end, iIndexOfBegin666);
												if (iIndexOfEnd == -1) {
													break;
												}
											}
											log.info(" - Zalacznik numer " + noOfAttachment);
											clientLog.info(" - Zalacznik numer " + noOfAttachment);
											// The block runs from "begin 666" through "end". The
											// file name is the text after "begin 666" up to the
											// platform line separator, so on a "\n" platform a
											// CRLF body leaves a trailing "\r", which is removed
											// from the extension here and from the name by trim.
											String oneAttachment = messageTextContent.substring(iIndexOfBegin666, iIndexOfEnd + end.length());
											nameOfTheFile = oneAttachment.substring(begin666.length(), oneAttachment.length());
											int iIndexOfEnter = nameOfTheFile.indexOf(enter);
											if (nameOfTheFile.compareTo("") != 0 && iIndexOfEnter != -1) {
												nameOfTheFile = nameOfTheFile.substring(0, iIndexOfEnter);
												int iIndexOfLastDot = nameOfTheFile.lastIndexOf(".");
												if (iIndexOfLastDot != -1) {
													String foundFileExt = nameOfTheFile.substring(iIndexOfLastDot + 1, nameOfTheFile.length());
													if (foundFileExt.endsWith(carriageReturn)) {
														foundFileExt = foundFileExt.substring(0, foundFileExt.length() - carriageReturn.length());
													}
													// Only blocks whose extension equals the current
													// token, ignoring case, are decoded. The comparison
													// is direct, without the "*" or NO_EXTENSION
													// handling of shouldProcessExtension.
													if (foundFileExt.equalsIgnoreCase(extsTable[i])) {
														nameOfTheFile = nameOfTheFile.trim();
														// The block is turned into bytes with the platform
														// default charset, and MimeUtility then wraps it in
														// a uuencode-decoding stream.
														b = oneAttachment.getBytes();
														ByteArrayInputStream bais = new ByteArrayInputStream(b);
														is = MimeUtility.decode(bais, "uuencode");
														bais.close();
														nameOfTheFileList.add(nameOfTheFile);
														isList.add(is);
														// Both searches continue after the end of this
														// block, so several uuencoded files in one body are
														// handled in order.
														iIndexOfBegin666 = messageTextContent.indexOf(begin666, iIndexOfEnd + end.length());
														iIndexOfEnd = messageTextContent.indexOf(end, iIndexOfEnd + end.length());
													}
													else {
														iIndexOfBegin666 = messageTextContent.indexOf(begin666, iIndexOfEnd + end.length());
														iIndexOfEnd = messageTextContent.indexOf(end, iIndexOfEnd + end.length());
													}
												}
												else {
													iIndexOfBegin666 = messageTextContent.indexOf(begin666, iIndexOfEnd + end.length());
													iIndexOfEnd = messageTextContent.indexOf(end, iIndexOfEnd + end.length());
												}
											}
											else {
												iIndexOfBegin666 = messageTextContent.indexOf(begin666, iIndexOfEnd + end.length());
												iIndexOfEnd = messageTextContent.indexOf(end, iIndexOfEnd + end.length());
											}
										}
									}
									else if (iIndexOfPercentPDF != -1 && iIndexOfPercentsEOF != -1) {
										log.info("Wykryto wiadomosc zawierajaca zalacznik/zalaczniki pdf. Analizowanie kolejnych zalacznikow");
										clientLog.info("Wykryto wiadomosc zawierajaca zalacznik/zalaczniki pdf. Analizowanie kolejnych zalacznikow");
										while ((iIndexOfPercentPDF != -1 && iIndexOfPercentsEOF != -1)) {
											log.info(" - Zalacznik numer " + noOfAttachment);
											clientLog.info(" - Zalacznik numer " + noOfAttachment);
											// The block runs from "%PDF" through "%%EOF" and is
											// stored as UTF-8 bytes with an empty name, so it gets
											// a generated name below. The next search starts after
											// this "%%EOF".
											String oneAttachment = messageTextContent.substring(iIndexOfPercentPDF, iIndexOfPercentsEOF + percentsEOF.length());
											b = oneAttachment.getBytes("UTF-8");
											ByteArrayInputStream bais = new ByteArrayInputStream(b);
											nameOfTheFileList.add("");
											isList.add(bais);
											iIndexOfPercentPDF = messageTextContent.indexOf(percentPDF, iIndexOfPercentsEOF + percentsEOF.length());
											iIndexOfPercentsEOF = messageTextContent.indexOf(percentsEOF, iIndexOfPercentsEOF + percentsEOF.length());
										}
									}	
								}
								else {
									// Any other base type becomes one item made from the whole
									// body. Its name comes from the content type's Name parameter,
									// and a missing name is generated below.
									nameOfTheFile = contentType.getParameter("Name");
									is = message.getInputStream();
									nameOfTheFileList.add(nameOfTheFile);
									isList.add(is);
								}												
								// If the text scan found no blocks, the list is empty and nothing
								// is archived, yet the loops still end because of
								// finishExtsTableLoop.
								for (int q = 0; q < nameOfTheFileList.size(); q++) {
									if (q == nameOfTheFileList.size() - 1) {
										additionalOptions.setLastAttachmentInMail(true);
									}
									nameOfTheFile= nameOfTheFileList.get(q);
									is = isList.get(q);
									// A blank name becomes "zalacznik", a non-negative random
									// number, a dot and the lower-cased token, for example
									// "zalacznik8421.pdf" with token "pdf".
									if (StringUtils.isBlank(nameOfTheFile)) {
										SecureRandom random = new SecureRandom();
										n = random.nextLong();
										// Math.abs(Long.MIN_VALUE) returns Long.MIN_VALUE itself,
										// which is still negative, so that single value is mapped
										// to 0.
										if (n == Long.MIN_VALUE) {
											n = 0;      // corner case
										} else {
											n = Math.abs(n);
										}
										String randomNumber = String.valueOf(n);
										addedExt = extsTable[i].toLowerCase();
										nameOfTheFile = "zalacznik" + randomNumber + "."
												+ addedExt;
									}
									else if ((nameOfTheFile.split("[.]")).length == 1) {
										addedExt = extsTable[i].toLowerCase();
										nameOfTheFile = nameOfTheFile + "."
												+ addedExt;
									}
									nameOfTheFile = PlusEFakturaTools.decodeText(nameOfTheFile, true);
																				
									log.debug("Nazwa pliku w zalaczniku: " + nameOfTheFile);
																
									int lastDot = nameOfTheFile.lastIndexOf(".");
								
									String createdExt = nameOfTheFile.substring(lastDot + 1, 
											nameOfTheFile.length());
								
									// When the token is a concrete extension and differs from the
									// file's own, the extension is replaced, so "scan.bin" with
									// token "pdf" is stored as "scan.pdf".
									if (!createdExt.equalsIgnoreCase(extsTable[i]) && !extsTable[i].equals(ALL_EXTENSIONS) && !extsTable[i].equalsIgnoreCase(NO_EXTENSION)) {
										createdExt = extsTable[i].toLowerCase();
										nameOfTheFile = nameOfTheFile.substring(0,
												lastDot) + "." + createdExt;
									}														

									// Resolved per item from the final extension, so the index
									// lookups below run against the class that will receive the
									// file.
									archiveClass = getDocumentClassNameForAttachment(configFile, createdExt, additionalOptions);
								
									TemporaryFile temporaryFile = createTemporaryFile(createdExt, emailAddress, nameOfTheFile, is, additionalOptions);
									file = temporaryFile.getFile();
									createdExt = temporaryFile.getExtension();
														

									if (file != null && file.exists()) {

										try {
                                            if (StringUtils.isNotBlank(emailIndex)) {
												String emailIndexId = PlusEFakturaTools
														.getIndexIdForDocClass(archiveClass, emailIndex);
												if (!emailIndexId.equalsIgnoreCase("-1")) {
													String sender = emailAddress;
													if (StringUtils.isBlank(sender)) {
														sender = "N/A";
													}
													indexesMail.add(emailIndexId
															+ ";"
															+ sender);
												}
												else {
													log.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
													clientLog.warn("Indeks o nazwie " + emailIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
												}
											}
                                            if (StringUtils.isNotBlank(ccIndex)) {
												String ccIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, ccIndex);
												if (!ccIndexId.equalsIgnoreCase("-1")) {
													String cc = PlusEFakturaTools.getCc(message);
													if (StringUtils.isBlank(cc)) {
														cc = "N/A";
													}
													indexesMail.add(ccIndexId + ";" + cc);
												}
												else {
													log.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
													clientLog.warn("Indeks o nazwie " + ccIndex + " nie istnieje w klasie dokumentow " + archiveClass + ". Brak mozliwosci przypisania wartosci");
												}
                                            }
                                            if (StringUtils.isNotBlank(dateIndex)) {
												String dateIndexId = PlusEFakturaTools
														.getIndexIdForDocClass(archiveClass, dateIndex);
												if (!dateIndexId.equalsIgnoreCase("-1")) {
													Date newDate = message.getSentDate();
													SimpleDateFormat dateFormat = new SimpleDateFormat(
															"yyyy-MM-dd HH:mm:ss");
													if (newDate != null) {
														indexesMail.add(dateIndexId
																+ ";"
																+ dateFormat
																.format(newDate));
													}
													else {
														indexesMail.add(dateIndexId
																+ ";"
																+ "N/A");
													}
												}
												else {
													log.warn("Indeks o nazwie " + dateIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
													clientLog.warn("Indeks o nazwie " + dateIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
												}
											}
                                                                                    if (StringUtils.isNotBlank(subjectIndex)) {
														String subjectIndexId = PlusEFakturaTools
																.getIndexIdForDocClass(archiveClass, subjectIndex);
														if (!subjectIndexId.equalsIgnoreCase("-1")) {
															indexesMail.add(subjectIndexId + ";"
																	+ emailSubject);
														}
														else {
															log.warn("Indeks o nazwie " + subjectIndex + " nie istnieje w klasie dokumentow " + 
																	archiveClass + ". Brak mozliwosci przypisania wartosci");
															clientLog.warn("Indeks o nazwie " + subjectIndex + " nie istnieje w klasie dokumentow " + 
																	archiveClass + ". Brak mozliwosci przypisania wartosci");
														}
                                                                                    }
                                            if (StringUtils.isNotBlank(contentIndex)) {
												String contentIndexId = PlusEFakturaTools
														.getIndexIdForDocClass(archiveClass, contentIndex);
												if (!contentIndexId.equalsIgnoreCase("-1")) {
													indexesMail.add(contentIndexId
															+ ";"
															+ PlusEFakturaTools.verifyEmailContent(emailContent));
												}
												else {
													log.warn("Indeks o nazwie " + contentIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
													clientLog.warn("Indeks o nazwie " + contentIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
												}
                                                    }
                                            if (StringUtils.isNotBlank(extIndex)) {
												String extIndexId = PlusEFakturaTools
														.getIndexIdForDocClass(archiveClass, extIndex);
												if (!extIndexId.equalsIgnoreCase("-1")) {
													indexesMail.add(extIndexId + ";"
															+ createdExt.toLowerCase());
												}
												else {
													log.warn("Indeks o nazwie " + extIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
													clientLog.warn("Indeks o nazwie " + extIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
												}
											}
                                            if (StringUtils.isNotBlank(msgIdIndex)) {
												String msgIdIndexId = PlusEFakturaTools
														.getIndexIdForDocClass(archiveClass, msgIdIndex);
												if (!msgIdIndexId.equalsIgnoreCase("-1")) {
													indexesMail.add(msgIdIndexId + ";"
															+ msgId);
												}
												else {
													log.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
													clientLog.warn("Indeks o nazwie " + msgIdIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
												}
											}
                                            if (StringUtils.isNotBlank(mailboxIndex)) {
												String mailboxIndexId = PlusEFakturaTools
														.getIndexIdForDocClass(archiveClass, mailboxIndex);
												if (!mailboxIndexId.equalsIgnoreCase("-1")) {
													indexesMail.add(mailboxIndexId + ";"
															+ additionalOptions.getMailboxAddress());
												}
												else {
													log.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
													clientLog.warn("Indeks o nazwie " + mailboxIndex + " nie istnieje w klasie dokumentow " + 
															archiveClass + ". Brak mozliwosci przypisania wartosci");
												}
											}
											if (shouldResolveSubjectAsIndexes(additionalOptions)) {
												SubjectAsIndexesResolver subjectAsIndexesResolver = new SubjectAsIndexesResolver(
														additionalOptions.getSubjectAsIndexesDelimiterForAttachment(),
														additionalOptions.getSubjectAsIndexesSequenceForAttachment(),
														emailSubject,
														archiveClass,
														additionalOptions
												);
												indexesMail.addAll(subjectAsIndexesResolver.resolve());
												indexesFromSubject = true;
											}
										}
										catch (Exception e) {
											log.error(e.getMessage(), e);
										}
										// Reset for each item, so only an engine verdict for this
										// file can move the quota counter.
										boolean electronicInvoice = false;
										try {
                                                                                    if (StringUtils.isNotBlank(attachmentNameIndex)) {
																	String attachmentNameIndexId = PlusEFakturaTools
																			.getIndexIdForDocClass(archiveClass,
																					attachmentNameIndex);
																	if (!attachmentNameIndexId.equalsIgnoreCase("-1")) {
																		indexesMail.add(attachmentNameIndexId + ";"
																				+ file.getName());
																	}
																	else {
																		log.warn("Indeks o nazwie " + attachmentNameIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																		clientLog.warn("Indeks o nazwie " + attachmentNameIndex + " nie istnieje w klasie dokumentow " + 
																				archiveClass + ". Brak mozliwosci przypisania wartosci");
																	}
                                                                                    }
											eInvoiceIndexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, "Faktura elektroniczna");
											if (createdExt.equalsIgnoreCase("pdf") || createdExt.equalsIgnoreCase("sig")) {
												PlusEFakturaEngine plusEFakturaEngine = new PlusEFakturaEngine();
												EngineResult engineResult = plusEFakturaEngine.runEngine(message, indexesMail, file,
														archiveClass, eInvoiceIndexId, emailAddress, mailboxEmail, emailSubject, emailContent, additionalOptions, addResult, indexesFromSubject);
												Set<String> EFakturaEngineResult = engineResult.getIndexes();
												electronicInvoice = engineResult.isElectronicInvoice();
												if (EFakturaEngineResult != null
														&& EFakturaEngineResult.size() > 0) {
													indexesMail.addAll(EFakturaEngineResult);
												}
											}
											else {
												if (!eInvoiceIndexId.equalsIgnoreCase("-1") 
														&& !createdExt.equalsIgnoreCase("pdf") 
														&& !createdExt.equalsIgnoreCase("sig")) {
													indexesMail.add(eInvoiceIndexId + ";NIE");
												}
											}
										}
										catch (AttachmentServiceException asExc) {
											throw asExc;
										}
										catch (IndexesMappingException ime) {
											throw ime;
										}
										catch (Exception exc1) {
											log.error(exc1.getMessage(), exc1);
										}
										newlyAddedFileId = preparationsForAdding(messageFromMailbox, file,
												indexesMail, archiveClass, additionalOptions, addResult);
										addResult.addDocId(newlyAddedFileId);
										// Unlike the multipart path, the used count is read again
										// and checked before each increment. Example: limit 100
										// with 100 used fails 100 > 100, so a LicenseException is
										// thrown after this document has been added, which stops
										// the remaining items.
										if (StringUtils.isNotBlank(newlyAddedFileId) &&
												!newlyAddedFileId.equalsIgnoreCase("-1") &&
												!newlyAddedFileId.equalsIgnoreCase("-2") &&
												electronicInvoice == true) {
											if (limitSize != 0) {
												noOfInvoices = licenseService.getNoOfInvoices(licensePath);
												if (noOfInvoices >= -1 && limitSize > noOfInvoices) {
													licenseService.incrementNoOfInvoices(licensePath);
													licenseService.updateChecksumForLicense(license);
												}
												else {
													throw new LicenseException("UWAGA!!! Przekroczono miesieczny limit " + 
															limitSize + " faktur. Skontaktuj sie z dostawca PlusWorkflow w celu wykupienia dodatkowej licencji.");
												}
											}
                                        }
									}
									else {
										log.warn("Nie udalo sie utworzyc pliku tymczasowego. Dodawanie zalacznika do archiwum wstrzymane");
										clientLog.warn("Nie udalo sie utworzyc pliku tymczasowego. Dodawanie zalacznika do archiwum wstrzymane");
										addResult.addDocId("-1");
										addResult.setMsgStatus(MsgStatus.TEMPORARY_FILE_SAVE_ERROR);
									}
								}
								// Only the first processed (token, candidate) pair is handled; the
								// break here and the one below leave both loops.
								finishExtsTableLoop = true;
								break;
							}									
							if (finishExtsTableLoop) {
								break;
							}
						}
						// bExtFound is always true for text/plain, so this branch is reached only
						// for other types. If the subtype was ignored, or "*" appears in the
						// ignore list, the method returns quietly; otherwise "-2" and
						// UNACCEPTED_ATTACHMENT_EXTENSION_FOUND are recorded.
						if (!bExtFound) {
							if (bExtIgnored || ArrayUtils.contains(ignoredExtsTable, ALL_EXTENSIONS)) {
								log.info("Rozszerzenia dla typu zawartosci " + baseType + 
										" jest ignorowane przez modul Plus E-faktura");
								clientLog.info("Rozszerzenia dla typu zawartosci " + baseType + 
										" jest ignorowane przez modul Plus E-faktura");
								return addResult;
							}
							else {
								log.info("Rozszerzenia dla typu zawartosci " + baseType + 
										" nie sa akceptowane przez modul Plus E-faktura");
								clientLog.info("Rozszerzenia dla typu zawartosci " + baseType + 
										" nie sa akceptowane przez modul Plus E-faktura");
								addResult.addDocId("-2");
								addResult.setMsgStatus(MsgStatus.UNACCEPTED_ATTACHMENT_EXTENSION_FOUND);
							}
						}
					}
				}
			}
			catch (LicenseException licEx) {
				throw licEx;
			}
			catch (AttachmentServiceException asExc) {
				log.info("Detekcja zalacznika zamiast faktury");
				clientLog.info("Detekcja zalacznika zamiast faktury");
				addResult.clearMsgStatus();
				addResult.incrementNonIncoives();
				PlusEFakturaTools.handleAttachmentService(asExc);
			}
			catch (IndexesMappingException ime) {
				throw ime;
			}
			catch (IOException ioExc) {
				throw ioExc;
			}
			catch (Exception exc) {
				log.error(exc.getMessage(), exc);
			}
		}
		catch (LicenseException licEx) {
			throw licEx;
		}
		catch (IndexesMappingException ime) {
			throw ime;
		}
		catch (IOException ioExc) {
			throw ioExc;
		}
		catch (Exception exc) {
			log.error(exc.getMessage(), exc);
		}
		return addResult;
	}

	/**
	 * The && binds tighter than the ||, so the empty-extension rule needs both conditions.
	 * Examples: ("PDF", "pdf") true, ("xml", "*") true, ("", "NO_EXTENSION") true, ("", "pdf")
	 * false.
	 */
	private static boolean shouldProcessExtension(String extension, String processedExtension) {
		return extension.equalsIgnoreCase(processedExtension) || processedExtension.equalsIgnoreCase(ALL_EXTENSIONS)
				|| extension.isEmpty() && processedExtension.equalsIgnoreCase(NO_EXTENSION);
	}

	/**
	 * Runs two InterfaceExecutor hooks on the file. The first must return the text "true" (case
	 * ignored) for the add to go ahead; any other value, including null, gives "-2" with
	 * CUSTOM_ANALYZING_INTERRUPTION. The second supplies the final index set passed to
	 * addToArchive. An IndexesMappingException propagates; any other failure is logged and the id
	 * stays "-1".
	 */
	public static String preparationsForAdding(Message message, File file,
			Set<String> indexesMail, String archiveClass, AdditionalOptions additionalOptions, AddResult addResult) 
					throws IndexesMappingException {
		log.trace("******************** PreparationsForAdding(Message, File, Set<String>, archiveClass=" + archiveClass + ", AdditionalOptions, AddResult) ********************");
			
		String newlyAddedFileId = "-1";
		
		UserGroupAdministration uga = Shark.getInstance().
				getAdminInterface().getUserGroupAdministration();

		try {
			InterfaceExecutor executor = new InterfaceExecutor();
			String continueAdding = executor.executeAnalyzeMailContent(message, indexesMail, file, additionalOptions);
			Set<String> allIndexes = executor.executeSetMoreIndexesForFile(message, indexesMail, file, additionalOptions);
			if (continueAdding != null && continueAdding.compareToIgnoreCase("true") == 0) {

				String administrationLogin = additionalOptions.getAdministrationUserLogin();
				// Falls back to "admin" when no login is configured or the workflow user
				// administration does not know the configured login.
				if (StringUtils.isBlank(administrationLogin) || !uga.doesUserExist(administrationLogin)) {
					administrationLogin = "admin";
				}
				
				boolean addFileAsNewVer = true;
				// Files ending in "eml" or "EML" follow the mail option and every other name
				// follows the attachment option. The flag stays true only when the option reads
				// TRUE, ignoring case.
				if (!file.getName().endsWith("eml") && !file.getName().endsWith("EML")) {
					if (additionalOptions.getAddFileAsNewVerForAttachment().compareToIgnoreCase("TRUE") != 0) {
						addFileAsNewVer = false;
					}
				}
				else {
					if (additionalOptions.getAddFileAsNewVerForMail().compareToIgnoreCase("TRUE") != 0) {
						addFileAsNewVer = false;
					}
				}

				// The class is looked up by name and its numeric id is passed on, because
				// addToArchive fetches the class by id.
				DocumentClassService documentClassService = SpringContext.getBean(DocumentClassService.class);
				DocumentClass documentClass = documentClassService.getDocumentClass(archiveClass);
				String archiveClassId = documentClass.getId().toString();

				newlyAddedFileId = addToArchive(archiveClassId, file, allIndexes.toArray(),
						addFileAsNewVer,administrationLogin,
						additionalOptions,
						addResult);

			}
			else {
				newlyAddedFileId = "-2";
				addResult.setMsgStatus(MsgStatus.CUSTOM_ANALYZING_INTERRUPTION);
			}
			// Runs after both outcomes, so the temporary file is cleaned up even when the hook
			// stopped the add.
			controlTemporaryFileExistence(file, additionalOptions);
		}
		catch (IndexesMappingException ime) {
			throw ime;
		}
		catch (Exception exc) {
			log.error(exc.getMessage(), exc);
		}
		
		return newlyAddedFileId;
	}

	/**
	 * Deletes the file only when the DeleteTemporaryFile option is TRUE, ignoring case; a failed
	 * delete is silent and exceptions are only logged.
	 */
	public static void controlTemporaryFileExistence 
		(File file, AdditionalOptions additionalOptions) {

		try {
			if (additionalOptions.getDeleteTemporaryFile() != null &&
					additionalOptions.getDeleteTemporaryFile().compareToIgnoreCase("TRUE") == 0) {
				boolean bDeleted = file.delete();
				if (bDeleted) {
					log.debug("Plik tymczasowy usuniety");
				}
			}
		}
		catch (Exception exc) {
			log.error(exc.getMessage(), exc);
		}
	}

	/**
	 * Returns null for a null name or stream, or when anything fails. The name has MIME encoded
	 * words decoded and then is reduced to one path segment. Slashes, ':', '*', '?', '<', '>',
	 * '|', '"', '#' and ''' become '_', tabs and newlines become spaces and CR is dropped, so
	 * "a/b:c?.pdf" is saved as "a_b_c_.pdf".
	 */
	protected static File save(String fileName, InputStream inputstream,
			AdditionalOptions additionalOptions)
	{
		log.trace("******************** Save(fileName=" + fileName + ", InputStream, AdditionalOptions) ********************");
		
		String sFullDirPath = "";
		try
		{
			if (fileName == null || inputstream == null)
				return null;
			fileName = MimeUtility.decodeText(fileName);
			fileName = PlusEFakturaTools.convertBackslashesToSlashes(fileName);
			fileName = fileName.replaceAll("[/]", "_");
			fileName = fileName.replaceAll(":", "_");
			fileName = fileName.replaceAll("[*]", "_");
			fileName = fileName.replaceAll("[?]", "_");
			fileName = fileName.replaceAll("<", "_");
			fileName = fileName.replaceAll(">", "_");
			fileName = fileName.replaceAll("[|]", "_");
			fileName = fileName.replaceAll("\"", "_");
			fileName = fileName.replaceAll("\t", " ");
			fileName = fileName.replaceAll("\n", " ");
			fileName = fileName.replaceAll("\r", "");
			fileName = fileName.replaceAll("#", "_");
			fileName = fileName.replaceAll("'", "_");
			sFullDirPath = additionalOptions.getDirPathForTempFile();
			sFullDirPath = PlusEFakturaTools.convertBackslashesToSlashes(sFullDirPath);
			// Strips a trailing slash because the file path is built later as directory + "/" +
			// name.
			if (sFullDirPath.endsWith("/"))
			{
				sFullDirPath = sFullDirPath.substring(0, sFullDirPath.length() - 1);
			}
			log.debug("Sciezka do pliku tymczasowego: " + sFullDirPath);
			String[] sExt;
			// Both branches write the file the same way; the split only decides whether the
			// missing-extension message is logged.
			sExt = fileName.split("[.]");
			File uploadedDir = null;
			if (sExt.length > 1)
			{
					uploadedDir = new File(sFullDirPath);
					File uploadedFile = copyBitstreamToFile(uploadedDir, fileName, inputstream, additionalOptions);
					return uploadedFile;
			}
			else {
				log.debug("Zalacznik o nieznanym rozszerzeniu");
				uploadedDir = new File(sFullDirPath);
				File uploadedFile = copyBitstreamToFile(uploadedDir, fileName, inputstream, additionalOptions);
				return uploadedFile;
			}
		}
		catch (Exception e)
		{
			log.error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Returns the written file, or null on failure. If the file cannot be created under its name,
	 * the name is retried with every character other than ASCII letters, digits, whitespace, '_'
	 * and '.' removed, so "faktura ż1.pdf" becomes "faktura 1.pdf". The output stream is always
	 * closed here; the input stream is left to the caller.
	 */
	public static File copyBitstreamToFile(File uploadedDir, String fileName, InputStream inputstream
			, AdditionalOptions additionalOptions)
	{
		log.trace("******************** CopyBitstreamToFile(File, fileName=" + fileName + ", InputStream, AdditionalOptions) ********************");
		FileOutputStream outputStream = null;
		try {
			File uploadedFile = null;
		    try {
		        uploadedFile = createUploadedFile(uploadedDir, fileName);
		    } catch (IOException exception) {
		        log.warn("Nie udalo sie utworzyc pliku tymczasowego, usuwanie znakow specjalnych z nazwy zalacznika");
		        uploadedFile = createUploadedFile(uploadedDir,
		                fileName.replaceAll("[^a-zA-Z0-9\\s_.]+",""));
		    }
		    outputStream = new FileOutputStream(uploadedFile);
		    try {
		        log.info("Rozpoczecie kopiowania strumienia danych zalacznika");
		    	IOUtils.copy(inputstream, outputStream);
		        log.info("Zakonczenie kopiowania strumienia danych zalacznika");
		    }
		    catch (ArrayIndexOutOfBoundsException exception) {
		        Workaround.imapMessageNumberOutOfBounds(additionalOptions.getFolder());
		    	IOUtils.copy(inputstream, outputStream);
		        log.info("Zakonczenie kopiowania strumienia danych zalacznika");
		    }
		    
		    log.debug("Zapis pliku tymczasowego zakonczony powodzeniem");
		    
		    return uploadedFile;
		}
		catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		finally
		{
			IOUtils.closeQuietly(outputStream);
		}
		return null;
	}

	/**
	 * An existing file with the same path is deleted first, so two attachments with the same
	 * sanitized name overwrite each other's temporary file. An IOException from createNewFile
	 * triggers the retry in copyBitstreamToFile.
	 */
	private static File createUploadedFile(File uploadedDir, String fileName)
			throws IOException
			{
		log.trace("******************** createUploadedFile(File, fileName=" + fileName + ") ********************");

		File uploadedFile = new File(uploadedDir + "/" + fileName);
		log.debug("Sciezka utworzonego pliku tymczasowego: " + uploadedFile.toString());
		if (uploadedFile.exists())
		{
			uploadedFile.delete();
		}
		uploadedFile.createNewFile();

		return uploadedFile;
			}
	
	
	/**
	 * Each entry is "indexId;value", where the value may itself contain ';'. The index type is
	 * read from DBManagement and the value is converted to Long, Double, Date or String; an entry
	 * with no value gets 0, 0.0 or the epoch date. A failed entry sets INDEX_MAPPING_EXCEPTION,
	 * records the index name and is skipped, unless handleException raises
	 * IndexesMappingException, which aborts. Returns the stored file id, or "-1" with
	 * INDEXES_SAVE_ERROR.
	 */
	public static String addToArchive(String docClassId, File file, Object[] asIndexes,
			boolean asNewVersionIfPossible, String administrationLogin,
			AdditionalOptions additionalOptions, AddResult addResult) throws IndexesMappingException {
		log.trace("****************** SaveIndexesToAddedFile(docClassId=" + docClassId + ", File, Object[], asNewVersionIfPossible="
					+ asNewVersionIfPossible + ", administrationLogin, AdditionalOptions, AddResult) ******************");
		
		List<String> indexMappingsWithNames=new ArrayList<String>();

		try {
			String dbName = HibernateUtil.getDatabaseVendor().name();
			String[] asIndicies = new String[asIndexes.length];
			int i = 0;
			for (i = 0; i < asIndicies.length; i++) {
				asIndicies[i] = asIndexes[i].toString();
				log.debug("Mapowanie indeksu [" + i + "]:" + asIndicies[i]);
			}

			DocumentClassService documentClassService = SpringContext.getBean(DocumentClassService.class);
			DocumentClass documentClass = documentClassService.get(Long.valueOf(docClassId));

			Map<Long, Object> indexes = new HashMap<Long, Object>();

			for (i = 0; i < asIndicies.length; i++) {
				String actualIndexName = "";
				try {
					String sIndex = asIndicies[i];
					String[] sSet = sIndex.split(";");
					// actualIndexName stays "" when the id cannot be resolved, so the recorded
					// unmapped name is empty in that case.
					IndexTable index = DBManagement.getIndex(sSet[0]);
					String indexName = index.getIndexName();
					actualIndexName = indexName;
					String indexValue = buildIndexValue(sSet);
					if (index.getIndexType().compareToIgnoreCase("integer") == 0) {
						Long LValue = null;
						// An entry has a single element when nothing follows the id; "12;" splits
						// to ["12"] because trailing empty strings are dropped.
						if (sSet.length == 1) {
							LValue = new Long(0);
							indexMappingsWithNames.add(indexName + ": " + String.valueOf(LValue));
						}
						else {
							LValue = new Long(indexValue);
							indexMappingsWithNames.add(indexName + ": " + indexValue);
						}
						indexes.put(Long.valueOf(sSet[0]), LValue);
					}
					else if (index.getIndexType().compareToIgnoreCase("float") == 0) {
						Double dValue = null;

						if (sSet.length == 1) {
							dValue = new Double(0);
							indexMappingsWithNames.add(indexName + ": " + String.valueOf(dValue));
						}
						else {
							// Backslashes and spaces are removed, commas become dots, and the loop
							// removes every dot except the last. Example: "1.234,56" becomes
							// "1.234.56" and then "1234.56".
							String sVariableValue = indexValue.replaceAll("[\\\\]", "");
							sVariableValue = sVariableValue.replaceAll("[ ]", "");
							sVariableValue = sVariableValue.replaceAll("[,]", ".");
							int lastDotPos = sVariableValue.lastIndexOf(".");
							for (int dotPos = sVariableValue.indexOf(".", 0); dotPos != -1 && dotPos != lastDotPos; 
									dotPos = sVariableValue.indexOf(".", dotPos), lastDotPos = sVariableValue.lastIndexOf(".")) {
								sVariableValue = sVariableValue.replaceFirst("[.]", "");
							}
							dValue = new Double(sVariableValue);
							indexMappingsWithNames.add(indexName + ": " + indexValue);
						}
						indexes.put(Long.valueOf(sSet[0]), dValue);
					}
					else if (index.getIndexType().compareToIgnoreCase("date") == 0) {
						Date DValue = null;

						if (sSet.length == 1) {
							DValue = new Date(0);
							indexMappingsWithNames.add(indexName + ": " + String.valueOf(DValue));
						}
						else {
							String sDate = indexValue;
							// Backslashes, hyphens, en dashes, soft hyphens and dots are all
							// turned into '/' before parsing.
							sDate = sDate.replaceAll("[\\\\]", "/");
							sDate = sDate.replaceAll("[-]", "/");
							sDate = sDate.replaceAll("[\u2013]", "/");
							sDate = sDate.replaceAll("[\u00AD]", "/");
							sDate = sDate.replaceAll("[.]", "/");

							// A day-first string that survives the dd/MM/yyyy round trip unchanged
							// is rewritten year-first for Date.parse. A string already written
							// year-first fails the comparison and goes to Date.parse unchanged.
							DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
							Date tempDate = formatter.parse(sDate);
							if (sDate.compareTo(formatter.format(tempDate)) == 0) {
								formatter = new SimpleDateFormat("yyyy/MM/dd");
								sDate = formatter.format(tempDate);
							}

							long time = Date.parse(sDate);
							DValue = new Date(time);
							indexMappingsWithNames.add(indexName + ": " + indexValue);
						}
						// With an Oracle database the date is passed as a yyyy-MM-dd string; other
						// databases receive the Date object.
						if (dbName.toLowerCase().contains("oracle")) {
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
							indexes.put(Long.valueOf(sSet[0]), sdf.format(DValue));
						}
						else
							indexes.put(Long.valueOf(sSet[0]), DValue);
					}
					else {
						String sValue = PlusEFakturaTools.joinIndexValue(sSet);
						indexes.put(Long.valueOf(sSet[0]), sValue);
						indexMappingsWithNames.add(indexName + ": " + sValue);
					}
				}
				catch (Exception exc) { 
					log.error(exc.getMessage(), exc);
					log.info("Blad w mapowaniu indeksu o nazwie " + actualIndexName);
					addResult.setMsgStatus(MsgStatus.INDEX_MAPPING_EXCEPTION);
					addResult.addUnmappedIndex(actualIndexName);
					try {
						PlusEFakturaTools.handleException(additionalOptions);
					}
					catch (IndexesMappingException ime) {
						throw new IndexesMappingException();
					}
				}
			}

			String docClassName = documentClass.getName();

			log.info("Zapisywanie dokumentu w nowej wersji lub zapis indeksow");

			DocumentService documentService = ServiceFactory.getDocumentService();
			DocumentDefinition definition = new DocumentDefinition();
			definition.setDocumentClassId(documentClass.getId());
			definition.setDescription(documentClass.getName());
			definition.setFileName(file.getName());
			definition.setUserName(administrationLogin);
			definition.setInputStream(new FileInputStream(file));
			definition.setIndexes(indexes);
			definition.setSaveAsNewVersion(asNewVersionIfPossible);

			// addDocument may add a new version instead of a new document, depending on the
			// save-as-new-version flag; a null result is reported as INDEXES_SAVE_ERROR.
			WfDocument wfDocument = documentService.addDocument(definition);
			if (wfDocument == null) {
				addResult.setMsgStatus(MsgStatus.INDEXES_SAVE_ERROR);
				return "-1";
			}
			
			DocumentClassActionService documentClassActionService = CoreServiceFactory.getDocumentClassActionService();

			// The archive actions for a new document run only after a successful add; the index
			// summary is then written to both logs.
			documentClassActionService.executeArchiveActions(wfDocument, DocumentEventTypes.NEW_DOCUMENT_IN_ARCHIVE);
			log.info("Dokument wraz z indeksami zapisany w archiwum w klasie dokumentow " + docClassName);
			log.info("INDEKSY:");
			clientLog.info("Dokument wraz z indeksami zapisany w archiwum w klasie dokumentow " + docClassName);
			clientLog.info("INDEKSY:");
			for (String oneMapping : indexMappingsWithNames) {
				log.info(oneMapping);
				clientLog.info(oneMapping);
			}
			return String.valueOf(wfDocument.getFile().getId());
		}
		catch (IndexesMappingException ime) {
			throw ime;
		}
		catch (Exception e) {
			log.error(e.getMessage(), e);
			addResult.setMsgStatus(MsgStatus.INDEXES_SAVE_ERROR);
		}

		return "-1";
	}
	
	/**
	 * Rejoins every element after the id with ';', so a value that contained ';' is restored.
	 * ["7","a","b"] gives "a;b", and ["7"] gives "".
	 */
	private static String buildIndexValue(String[] sSet) {
		List<String> values = new ArrayList<>();
		if (sSet.length > 1) {
			for (int i = 1; i < sSet.length; i++) {
				values.add(sSet[i]);
			}
		}
		return StringUtils.join(values, ";");
	}

	/**
	 * An "edi" file whose sender has an EDI-to-PDF setting is converted and labelled "pdf"; every
	 * other file is saved under its own name with its extension unchanged. The returned holder may
	 * contain a null file, which callers check before use.
	 */
	private static TemporaryFile createTemporaryFile(String createdExt, String emailAddress, String nameOfTheFile,
											   		 InputStream inputStream, AdditionalOptions additionalOptions) {
		if (createdExt.equalsIgnoreCase("edi")) {
			EdiToPdfService ediToPdfService = EfakturaSpringContext.getBean(EdiToPdfService.class);
			Optional<EdiToPdf> ediToPdfOpt = ediToPdfService.findByFromEmail(emailAddress);
			if (ediToPdfOpt.isPresent()) {
				EdiToPdf ediToPdf = ediToPdfOpt.get();
				File file = convertEdiToPdf(inputStream, ediToPdf, additionalOptions);
				return buildTemporaryFile(file, "pdf");
			}
		}
		File file = save(nameOfTheFile, inputStream, additionalOptions);
		return buildTemporaryFile(file, createdExt);
	}

	private static File convertEdiToPdf(InputStream inputStream, EdiToPdf ediToPdf, AdditionalOptions additionalOptions) {
		EdiToPdfConverter ediToPdfConverter = EfakturaSpringContext.getBean(EdiToPdfConverter.class);
		return ediToPdfConverter.convert(inputStream, ediToPdf, additionalOptions);
	}

	private static TemporaryFile buildTemporaryFile(File file, String extension) {
		TemporaryFile temporaryFile = new TemporaryFile();
		temporaryFile.setFile(file);
		temporaryFile.setExtension(extension);
		return temporaryFile;
	}

	/**
	 * Returns the default class unless different classes are switched on and the extension is not
	 * pdf. In that case the key is the upper-cased extension in the INI section
	 * DifferentDocClasses ("xml" reads key "XML"), and that class is used only when it exists;
	 * otherwise a warning is logged and the default is kept.
	 */
	private static String getDocumentClassNameForAttachment(INIFile configFile, String fileExtension, AdditionalOptions additionalOptions) {
		String archiveClass = additionalOptions.getDocClassName();
		String differentDocClasses = additionalOptions.getDifferentDocClasses();
		if (StringUtils.isNotBlank(differentDocClasses) && differentDocClasses.equalsIgnoreCase("TRUE") && !fileExtension.equalsIgnoreCase("pdf")) {
			String otherDocClass = configFile.getStringProperty("DifferentDocClasses", fileExtension.toUpperCase());
			if (StringUtils.isNotBlank(otherDocClass)) {
				DocumentClassService documentClassService = SpringContext.getBean(DocumentClassService.class);
				DocumentClass otherDocClassEntity = documentClassService.getDocumentClass(otherDocClass);
				if (otherDocClassEntity != null) {
					archiveClass = new String(otherDocClass);
				}
				else {
					log.warn("Klasa dokumnetow " + otherDocClass + " nie istnieje w systemie PlusWorkflow. Uzycie klasy dokumentow dla plikow o rozszerzeniu pdf");
					clientLog.warn("Klasa dokumnetow " + otherDocClass + " nie istnieje w systemie PlusWorkflow. Uzycie klasy dokumentow dla plikow o rozszerzeniu pdf");
				}
			}
			else {
				log.warn("Plik konfiguracyjny modulu Plus E-faktura nie okresla klasy dokumentow dla pliku o rozszerzeniu " + fileExtension + " w sekcji DifferentDocClasses. Uzycie klasy dokumentow dla plikow o rozszerzeniu pdf");
				clientLog.warn("Plik konfiguracyjny modulu Plus E-faktura nie okresla klasy dokumentow dla pliku o rozszerzeniu " + fileExtension + " w sekcji DifferentDocClasses. Uzycie klasy dokumentow dla plikow o rozszerzeniu pdf");
			}
		}
		return archiveClass;
	}

	private static String getEmailAddress(Message message, AdditionalOptions additionalOptions) {
		// TRUE, ignoring case, selects the To address; any other value, including null, selects
		// the sender.
		if (StringUtils.equalsIgnoreCase(additionalOptions.getSwapEmailsForTemplateRetrieval(), "TRUE")) {
			return PlusEFakturaTools.getTo(message);
		}
		return PlusEFakturaTools.getFrom(message, additionalOptions);
	}

	/**
	 * Requires the option to be TRUE, ignoring case, and both the delimiter and the sequence to be
	 * non-blank, because the resolver needs all three.
	 */
	private static boolean shouldResolveSubjectAsIndexes(AdditionalOptions additionalOptions) {
		return StringUtils.equalsIgnoreCase(additionalOptions.getSubjectAsIndexesForAttachment(), "TRUE") &&
				StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesDelimiterForAttachment()) &&
				StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesSequenceForAttachment());
	}
}
