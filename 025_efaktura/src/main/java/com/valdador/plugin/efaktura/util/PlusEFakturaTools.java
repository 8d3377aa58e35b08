package com.valdador.plugin.efaktura.util;

import com.valdador.plugin.efaktura.model.attachment.Attachment;
import com.valdador.plugin.efaktura.util.exception.AttachmentServiceException;
import com.valdador.plugin.efaktura.util.exception.IndexesMappingException;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassIndex;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.database.DBUtils;
import com.valdador.pwfl.util.SpringContext;
import com.sun.mail.pop3.POP3Folder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Address;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.UIDFolder;
import javax.mail.internet.AddressException;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;
import javax.mail.internet.ParseException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.apache.log4j.Logger;
import org.jsoup.Jsoup;

/**
 * Helpers of the module: message parts and addresses, index ids of document classes, checksums,
 * statuses and the handling of detected non-invoice attachments.
 */
public class PlusEFakturaTools {

	public static Logger log = Logger.getLogger(PlusEFakturaTools.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");

	private static final String NO_INDEX_ID = "-1";
	private static final String NO_UID = "-1";
	private static final int MAX_CONTENT_INDEX_LENGTH = 4000;
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final Pattern RFC2231_VALUE = Pattern.compile("^([\\w-]+)'[^']*'(.*)$");
	private static final Pattern FORWARDED_FROM = Pattern.compile("(?im)^\\s*(?:>\\s*)*(?:From|Od|Von|De)\\s*:\\s*(.+)$");
	private static final Pattern FORWARD_SUBJECT = Pattern.compile("(?i)^\\s*(fwd?|pd|wg|tr)\\s*:.*");
	private static final Map<String, String> EXTENSIONS_BY_SUBTYPE = new HashMap<>();

	static {
		EXTENSIONS_BY_SUBTYPE.put("pdf", "pdf");
		EXTENSIONS_BY_SUBTYPE.put("x-pdf", "pdf");
		EXTENSIONS_BY_SUBTYPE.put("xml", "xml");
		EXTENSIONS_BY_SUBTYPE.put("plain", "txt;edi");
		EXTENSIONS_BY_SUBTYPE.put("edifact", "edi");
		EXTENSIONS_BY_SUBTYPE.put("html", "html;htm");
		EXTENSIONS_BY_SUBTYPE.put("msword", "doc");
		EXTENSIONS_BY_SUBTYPE.put("vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
		EXTENSIONS_BY_SUBTYPE.put("vnd.ms-excel", "xls");
		EXTENSIONS_BY_SUBTYPE.put("vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
		EXTENSIONS_BY_SUBTYPE.put("jpeg", "jpg;jpeg");
		EXTENSIONS_BY_SUBTYPE.put("png", "png");
		EXTENSIONS_BY_SUBTYPE.put("tiff", "tif;tiff");
		EXTENSIONS_BY_SUBTYPE.put("zip", "zip");
		EXTENSIONS_BY_SUBTYPE.put("pkcs7-signature", "sig;p7s");
		EXTENSIONS_BY_SUBTYPE.put("octet-stream", "");
	}

	private PlusEFakturaTools() {
	}

	public static String convertBackslashesToSlashes(String path) {
		return path == null ? null : path.replace('\\', '/');
	}

	/**
	 * Decodes MIME encoded words ("=?UTF-8?Q?...?="). A file name may also come encoded as in
	 * RFC 2231 ("UTF-8''faktura%20nr%201.pdf"). Text that cannot be decoded is returned as it is.
	 */
	public static String decodeText(String text, boolean fileName) {
		if (text == null) {
			return null;
		}
		try {
			if (fileName) {
				Matcher matcher = RFC2231_VALUE.matcher(text);
				if (matcher.matches()) {
					return URLDecoder.decode(matcher.group(2).replace("+", "%2B"), matcher.group(1));
				}
			}
			return MimeUtility.decodeText(text);
		} catch (UnsupportedEncodingException | IllegalArgumentException exception) {
			log.debug("Nie udalo sie zdekodowac tekstu " + text);
			return text;
		}
	}

	/**
	 * The leaf parts under a part, in order: multiparts and attached messages are opened, every
	 * other part is returned itself.
	 */
	public static List<Part> deepPartSearch(Part part) throws MessagingException, IOException {
		List<Part> parts = new ArrayList<>();
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) getPartContent(part);
			for (int i = 0; i < multipart.getCount(); i++) {
				parts.addAll(deepPartSearch(multipart.getBodyPart(i)));
			}
		} else if (part.isMimeType("message/rfc822") && part.getFileName() == null
				&& !Part.ATTACHMENT.equalsIgnoreCase(getPartDisposition(part))) {
			parts.addAll(deepPartSearch((Part) getPartContent(part)));
		} else {
			parts.add(part);
		}
		return parts;
	}

	/**
	 * For example 3723004 ms gives "01:02:03.004".
	 */
	public static String formatDuration(long durationMillis) {
		return DurationFormatUtils.formatDurationHMS(durationMillis);
	}

	/**
	 * The bare address of text such as "Jan Kowalski <jan@firma.pl>", null when there is none.
	 */
	public static String getAddressFromString(String text) {
		if (StringUtils.isBlank(text)) {
			return null;
		}
		try {
			InternetAddress[] addresses = InternetAddress.parse(text, false);
			if (addresses.length > 0 && StringUtils.isNotBlank(addresses[0].getAddress())) {
				return addresses[0].getAddress();
			}
		} catch (AddressException exception) {
			log.debug("Niepoprawny adres e-mail " + text);
		}
		return null;
	}

	/**
	 * Bare address of an address: an InternetAddress's own, so that a display name with a comma
	 * is never taken for it; else the first address read from its decoded text.
	 */
	public static String getAddress(Address address) {
		return address instanceof InternetAddress ? StringUtils.trimToNull(((InternetAddress) address).getAddress())
				: getAddressFromString(decodeText(address.toString(), false));
	}

	/**
	 * Bare addresses of the Cc recipients joined with ", "; empty when there are none.
	 */
	public static String getCc(Message message) {
		try {
			return joinAddresses(message.getRecipients(Message.RecipientType.CC));
		} catch (MessagingException exception) {
			log.error(exception.getMessage(), exception);
			return "";
		}
	}

	/**
	 * Parsed content type; text that does not parse counts as application/octet-stream.
	 */
	public static ContentType getContentType(String contentType) {
		try {
			return new ContentType(contentType);
		} catch (ParseException exception) {
			log.warn("Niepoprawny typ zawartosci " + contentType);
			return new ContentType("application", "octet-stream", null);
		}
	}

	/**
	 * File extensions (separated by ";") of a MIME subtype; an unknown subtype is its own extension.
	 */
	public static String getExtFromMIME(String subtype) {
		String key = StringUtils.lowerCase(subtype);
		return EXTENSIONS_BY_SUBTYPE.containsKey(key) ? EXTENSIONS_BY_SUBTYPE.get(key) : StringUtils.defaultString(key);
	}

	/**
	 * Bare sender address; with DetectForwarding the sender of a forwarded message. Empty when the
	 * message has no readable sender.
	 */
	public static String getFrom(Message message, AdditionalOptions additionalOptions) {
		try {
			Address[] addresses = StringUtils.equalsIgnoreCase(additionalOptions.getDetectForwarding(), "TRUE")
					? getFromWithForwardingDetection(message) : message.getFrom();
			if (addresses != null && addresses.length > 0 && addresses[0] != null) {
				return StringUtils.defaultString(getAddress(addresses[0]));
			}
		} catch (MessagingException exception) {
			log.error(exception.getMessage(), exception);
		}
		return "";
	}

	/**
	 * For a forwarded message (subject starting with Fwd:, Fw:, PD:, WG: or TR:) the address of
	 * the first "From:" (or "Od:") line of its text, else the message's own senders.
	 */
	public static Address[] getFromWithForwardingDetection(Message message) throws MessagingException {
		String subject = decodeText(message.getSubject(), false);
		if (subject != null && FORWARD_SUBJECT.matcher(subject).matches()) {
			Matcher matcher = FORWARDED_FROM.matcher(getMessageContent(message));
			if (matcher.find()) {
				String address = getAddressFromString(matcher.group(1).replace("&lt;", "<").replace("&gt;", ">"));
				if (address != null) {
					return new Address[] { new InternetAddress(address) };
				}
			}
		}
		return message.getFrom();
	}

	/**
	 * Id of the index of that name (ignoring case) in the document class, "-1" when the class or
	 * the index does not exist.
	 */
	public static String getIndexIdForDocClass(String archiveClass, String indexName) {
		DocumentClass documentClass = SpringContext.getBean(DocumentClassService.class).getDocumentClass(archiveClass);
		if (documentClass != null) {
			for (DocumentClassIndex index : documentClass.getIndexes()) {
				if (StringUtils.equalsIgnoreCase(StringUtils.trim(index.getName()), StringUtils.trim(indexName))) {
					return String.valueOf(index.getId());
				}
			}
		}
		return NO_INDEX_ID;
	}

	/**
	 * Text of the message: its plain text part, else its HTML part as text. Empty when it has none.
	 */
	public static String getMessageContent(Part part) {
		try {
			String text = findText(part, "text/plain");
			if (text == null) {
				String html = findText(part, "text/html");
				text = html == null ? null : Jsoup.parse(html).wholeText();
			}
			return StringUtils.defaultString(text).trim();
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
			return "";
		}
	}

	/**
	 * UID of the message in its folder (IMAP UID, POP3 UIDL); the Message-ID header for a message
	 * outside a folder; "-1" when none can be read.
	 */
	public static String getMessageUID(Message message) {
		try {
			Folder folder = message.getFolder();
			if (folder instanceof UIDFolder) {
				return String.valueOf(((UIDFolder) folder).getUID(message));
			}
			if (folder instanceof POP3Folder) {
				return StringUtils.defaultIfBlank(((POP3Folder) folder).getUID(message), NO_UID);
			}
			if (message instanceof MimeMessage) {
				return StringUtils.defaultIfBlank(((MimeMessage) message).getMessageID(), NO_UID);
			}
		} catch (MessagingException exception) {
			log.error(exception.getMessage(), exception);
		}
		return NO_UID;
	}

	public static String getMsgStatusTranslation(MsgStatus msgStatus) {
		switch (msgStatus) {
		case ANALYZING:
			return "analyzing";
		case NO_ACCEPTED_ATTACHMENT_EXTENSIONS:
			return "no accepted attachment extensions defined";
		case UNACCEPTED_ATTACHMENT_EXTENSION_FOUND:
			return "unaccepted attachment extension";
		case TEMPORARY_FILE_SAVE_ERROR:
			return "temporary file save error";
		case UNKNOWN_MAIL_CONTENT:
			return "unknown mail content";
		case CUSTOM_ANALYZING_INTERRUPTION:
			return "interrupted by custom analysis";
		case INDEX_MAPPING_EXCEPTION:
			return "indexes mapping exception";
		case INDEXES_SAVE_ERROR:
			return "indexes save error";
		case NO_TEMPLATE_FOUND:
			return "no template";
		case TEMPLATE_READ_ERROR:
			return "template read error";
		default:
			return msgStatus.name().toLowerCase();
		}
	}

	/**
	 * Content of a part; a part in an unknown charset is read as raw bytes in the platform charset.
	 */
	public static Object getPartContent(Part part) throws IOException, MessagingException {
		try {
			return part.getContent();
		} catch (UnsupportedEncodingException exception) {
			try (InputStream inputStream = part.getInputStream()) {
				return new String(IOUtils.toByteArray(inputStream));
			}
		}
	}

	/**
	 * Disposition of a part, null when it has none or it cannot be read.
	 */
	public static String getPartDisposition(Part part) {
		try {
			return part.getDisposition();
		} catch (MessagingException exception) {
			log.debug(exception.getMessage());
			return null;
		}
	}

	/**
	 * Decoded file name of a part from its disposition or its content type's name parameter; null
	 * when it has none.
	 */
	public static String getPartFileName(Part part) {
		try {
			String fileName = part.getFileName();
			if (fileName == null && part.getContentType() != null) {
				fileName = getContentType(part.getContentType()).getParameter("name");
			}
			return StringUtils.isBlank(fileName) ? null : decodeText(fileName, true);
		} catch (MessagingException exception) {
			log.debug(exception.getMessage());
			return null;
		}
	}

	/**
	 * Received date, else sent date, as "yyyy-MM-dd HH:mm:ss"; empty when the message has neither.
	 */
	public static String getReceivedDate(Message message) {
		try {
			Date date = message.getReceivedDate() != null ? message.getReceivedDate() : message.getSentDate();
			return date == null ? "" : new SimpleDateFormat(DATE_FORMAT).format(date);
		} catch (MessagingException exception) {
			log.error(exception.getMessage(), exception);
			return "";
		}
	}

	/**
	 * SHA-1 of the file's content as lower-case hex.
	 */
	public static String getSHA1Checksum(String filePath) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		try (InputStream inputStream = new FileInputStream(filePath)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				digest.update(buffer, 0, read);
			}
		}
		return String.format("%040x", new BigInteger(1, digest.digest()));
	}

	/**
	 * Bare address of the first To recipient; empty when there is none.
	 */
	public static String getTo(Message message) {
		try {
			Address[] addresses = message.getRecipients(Message.RecipientType.TO);
			if (addresses != null && addresses.length > 0) {
				return StringUtils.defaultString(getAddress(addresses[0]));
			}
		} catch (MessagingException exception) {
			log.error(exception.getMessage(), exception);
		}
		return "";
	}

	/**
	 * Id of the message written to the archive's message id index: the next value of sequence
	 * pm_efakt_mailid_seq when UseSequenceAsMessageIdGenerator is TRUE, else the Message-ID header,
	 * else a random text.
	 */
	public static String getUniqueMessageId(Message message, AdditionalOptions additionalOptions) {
		if (StringUtils.equalsIgnoreCase(additionalOptions.getUseSequenceAsMessageIdGenerator(), "TRUE")) {
			Connection connection = null;
			try {
				connection = DBUtils.connectToDB();
				try (Statement statement = connection.createStatement();
						ResultSet resultSet = statement.executeQuery("select nextval('" + Constants.MESSAGE_ID_SEQUENCE_NAME + "')")) {
					resultSet.next();
					return String.valueOf(resultSet.getLong(1));
				}
			} catch (Exception exception) {
				log.error(exception.getMessage(), exception);
			} finally {
				try {
					DBUtils.closeConnection(connection);
				} catch (Exception exception) {
					log.error(exception.getMessage(), exception);
				}
			}
		}
		try {
			if (message instanceof MimeMessage && StringUtils.isNotBlank(((MimeMessage) message).getMessageID())) {
				return ((MimeMessage) message).getMessageID();
			}
		} catch (MessagingException exception) {
			log.error(exception.getMessage(), exception);
		}
		return RandomStringUtils.randomAlphanumeric(32);
	}

	/**
	 * Acts on an attachment recognized as not being an invoice: ADD_TO_ARCHIVE adds it to the
	 * document class named by the rule's action value with the non-invoice indexes, when the
	 * configured non-invoice processor (if any) agrees; SKIP leaves it out of the archive.
	 */
	public static void handleAttachmentService(AttachmentServiceException exception) throws IndexesMappingException {
		Attachment attachment = exception.getAttachmentService();
		File file = exception.getFile();
		AdditionalOptions additionalOptions = exception.getAdditionalOptions();
		if (attachment == null || file == null || attachment.getActionType() != AttachmentActionType.ADD_TO_ARCHIVE) {
			log.info("Zalacznik " + (file != null ? file.getName() : "") + " nie bedzie dodawany do archiwum");
			clientLog.info("Zalacznik " + (file != null ? file.getName() : "") + " nie bedzie dodawany do archiwum");
			AddAttachmentsToArchiveAction.controlTemporaryFileExistence(file, additionalOptions);
			return;
		}
		InterfaceExecutor executor = new InterfaceExecutor();
		if (!executor.executeShouldProcessNonInvoiceAttachment(exception.getMail(), file, additionalOptions)) {
			log.info("Zalacznik " + file.getName() + " odrzucony przez klase " + additionalOptions.getNonInvoiceAttachmentProcessorClass());
			AddAttachmentsToArchiveAction.controlTemporaryFileExistence(file, additionalOptions);
			return;
		}
		String archiveClass = attachment.getActionValue();
		Message message = exception.getMail();
		Set<String> indexes = new HashSet<>(executor.executeSetIndexesForNonInvoiceAttachment(message, file, additionalOptions));
		try {
			addIndex(indexes, archiveClass, additionalOptions.getEmailToIndexForNonInvoiceAttachment(), getFrom(message, additionalOptions));
			addIndex(indexes, archiveClass, additionalOptions.getCcToIndexForNonInvoiceAttachment(), getCc(message));
			addIndex(indexes, archiveClass, additionalOptions.getDateToIndexForNonInvoiceAttachment(), getReceivedDate(message));
			addIndex(indexes, archiveClass, additionalOptions.getSubjectToIndexForNonInvoiceAttachment(), decodeText(message.getSubject(), false));
			addIndex(indexes, archiveClass, additionalOptions.getContentToIndexForNonInvoiceAttachment(), verifyEmailContent(getMessageContent(message)));
			addIndex(indexes, archiveClass, additionalOptions.getNonInvoiceAttachmentNameToIndexForAttachment(), file.getName());
			addIndex(indexes, archiveClass, additionalOptions.getExtensionToIndexForNonInvoiceAttachment(), StringUtils.substringAfterLast(file.getName(), "."));
			addIndex(indexes, archiveClass, additionalOptions.getMessageIdToIndexForNonInvoiceAttachment(), additionalOptions.getCurrentMessageId());
			addIndex(indexes, archiveClass, additionalOptions.getMailboxToIndexForNonInvoiceAttachment(), additionalOptions.getMailboxAddress());
			if (StringUtils.equalsIgnoreCase(additionalOptions.getSubjectAsIndexesForNonInvoiceAttachment(), "TRUE")
					&& StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesDelimiterForNonInvoiceAttachment())
					&& StringUtils.isNotBlank(additionalOptions.getSubjectAsIndexesSequenceForNonInvoiceAttachment())) {
				indexes.addAll(new SubjectAsIndexesResolver(additionalOptions.getSubjectAsIndexesDelimiterForNonInvoiceAttachment(),
						additionalOptions.getSubjectAsIndexesSequenceForNonInvoiceAttachment(),
						decodeText(message.getSubject(), false), archiveClass, additionalOptions).resolve());
			}
		} catch (MessagingException messagingException) {
			log.error(messagingException.getMessage(), messagingException);
		}
		String fileId = AddAttachmentsToArchiveAction.preparationsForAdding(message, file, indexes, archiveClass, additionalOptions, new AddResult());
		log.info("Zalacznik " + file.getName() + " dodany do klasy dokumentow " + archiveClass + " jako plik " + fileId);
		clientLog.info("Zalacznik " + file.getName() + " dodany do klasy dokumentow " + archiveClass);
	}

	/**
	 * Throws when setting IndexesMappingException is TRUE, so a file with an unmapped index is not
	 * added; otherwise the file is added without that index.
	 */
	public static void handleException(AdditionalOptions additionalOptions) throws IndexesMappingException {
		if (StringUtils.equalsIgnoreCase(additionalOptions.getIndexesMappingException(), "TRUE")) {
			throw new IndexesMappingException();
		}
	}

	/**
	 * The value of an "indexId;value" entry split at ";": the parts after the id joined again, so
	 * a value holding ";" is kept whole. Empty for an entry without a value.
	 */
	public static String joinIndexValue(String[] indexSet) {
		return StringUtils.join(Arrays.copyOfRange(indexSet, Math.min(1, indexSet.length), indexSet.length),
				Constants.INDEX_VALUE_EXTERNAL_SEPARATOR);
	}

	/**
	 * Message text fit for a text index: "N/A" when blank, cut to 4000 characters.
	 */
	public static String verifyEmailContent(String content) {
		if (StringUtils.isBlank(content)) {
			return "N/A";
		}
		return StringUtils.left(content, MAX_CONTENT_INDEX_LENGTH);
	}

	private static void addIndex(Set<String> indexes, String archiveClass, String indexName, String value) {
		if (StringUtils.isNotBlank(indexName)) {
			String indexId = getIndexIdForDocClass(archiveClass, indexName);
			if (!indexId.equals(NO_INDEX_ID)) {
				indexes.add(indexId + ";" + StringUtils.defaultIfEmpty(value, "N/A"));
			} else {
				log.warn("Indeks o nazwie " + indexName + " nie istnieje w klasie dokumentow " + archiveClass);
			}
		}
	}

	private static String joinAddresses(Address[] addresses) {
		List<String> emails = new ArrayList<>();
		if (addresses != null) {
			for (Address address : addresses) {
				String email = getAddress(address);
				if (email != null) {
					emails.add(email);
				}
			}
		}
		return StringUtils.join(emails, ", ");
	}

	/**
	 * The first part of the MIME type that is not an attachment, searched through multiparts;
	 * null when there is none.
	 */
	public static Part findPart(Part part, String mimeType) throws MessagingException, IOException {
		if (part.isMimeType(mimeType) && !Part.ATTACHMENT.equalsIgnoreCase(getPartDisposition(part))) {
			return part;
		}
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) getPartContent(part);
			for (int i = 0; i < multipart.getCount(); i++) {
				Part found = findPart(multipart.getBodyPart(i), mimeType);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String findText(Part part, String mimeType) throws MessagingException, IOException {
		Part found = findPart(part, mimeType);
		Object content = found == null ? null : getPartContent(found);
		return content instanceof String ? (String) content : null;
	}
}
