/*
 * Runs the module's mailbox processing end to end against GreenMail servers and the host's
 * database, and supplies the helpers that MailboxTest reuses. main opens the host context, starts
 * the mail servers, defines the document classes and the supplier's template, and delivers one
 * invoice mail to a fresh mailbox. It then writes an INI in a temporary directory, calls
 * checkMailbox, and prints what each class archived under the message id together with its report
 * row. Mailbox addresses and template names get nanoTime suffixes so repeated runs do not collide
 * in the shared database. prepareArchive runs before the check because the INI refers to the
 * classes it defines.
 */
package com.valdador.plugin.efaktura;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.plusmpm.host.HostMain;
import com.plusmpm.host.HostSettings;
import com.plusmpm.ini.INIFile;
import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.scheduledtask.SaveTemplateDocumentClassScheduledTask;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.model.template.EmailFrom;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.model.template.TemplateDefinition;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.Mailbox;
import com.valdador.plugin.efaktura.util.exception.LicenseException;
import com.valdador.pwfl.archive.DocumentClass;
import com.valdador.pwfl.archive.DocumentClassIndex;
import com.valdador.pwfl.archive.DocumentClassService;
import com.valdador.pwfl.archive.DocumentFinder;
import com.valdador.pwfl.archive.FileFinder;
import com.valdador.pwfl.archive.IndexInfo;
import com.valdador.pwfl.archive.WfDocument;
import com.valdador.pwfl.archive.WfFile;
import com.valdador.pwfl.database.DBUtils;
import com.valdador.pwfl.util.SpringContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.activation.DataHandler;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example of the mailbox processing, behind the licence check: starts GreenMail, fills a mailbox with a
 * supplier's mail carrying sample/invoice.pdf, calls Mailbox.checkMailbox with the licence and limit the
 * check hands on (limit 0: unlimited) and prints the archive. Settings: EFAKTURA_MAIL_HOST (127.0.0.1),
 * EFAKTURA_SMTP_PORT (3925), EFAKTURA_IMAP_PORT (3943), EFAKTURA_POP3_PORT (3910), and the database's.
 */
public class MailboxExample {

	/**
	 * Read once when the class loads, each setting falling back to the default shown. A port that
	 * is not a number fails class initialisation with NumberFormatException.
	 */
	static final String HOST = HostSettings.get("EFAKTURA_MAIL_HOST", "127.0.0.1");
	static final int SMTP = Integer.parseInt(HostSettings.get("EFAKTURA_SMTP_PORT", "3925"));
	static final int IMAP = Integer.parseInt(HostSettings.get("EFAKTURA_IMAP_PORT", "3943"));
	static final int POP3 = Integer.parseInt(HostSettings.get("EFAKTURA_POP3_PORT", "3910"));
	/**
	 * The sender the template is registered for, and the address forwarded mail goes to; startMail
	 * creates the accounting user on the servers.
	 */
	static final String SUPPLIER = "faktury@dostawca.test";
	static final String ACCOUNTING = "ksiegowosc@firma.test";
	static final String PASSWORD = "haslo";
	/**
	 * Order matters: prepareArchive defines CLASSES[0] with the invoice indexes and the other two
	 * with fewer.
	 */
	static final String[] CLASSES = { "Faktury", "Wiadomosci", "Wiadomosci PDF" };

	public static void main(String[] args) throws Exception {
		ConfigurableApplicationContext context = HostMain.open();
		GreenMail greenMail = startMail();
		try {
			prepareArchive();
			String mailbox = mailbox(greenMail, "example");
			// The message id is kept because every archived document and report row is looked up
			// by it.
			String messageId = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
			Path dir = Files.createTempDirectory("efaktura-example");
			// A used count of 0 and a limit of 0, so the licence does not stop this run.
			check(ini(dir), mailbox, "imap", licence(dir, 0), 0);
			for (String className : CLASSES) {
				for (WfDocument document : documents(className, messageId)) {
					System.out.println(className + ": " + document.getFile().getFileName());
					for (IndexInfo index : document.getIndexes()) {
						System.out.println("  " + index.getName() + " = " + index.getValue());
					}
				}
			}
			System.out.println("report: " + report(messageId));
		} finally {
			greenMail.stop();
			HostMain.close(context);
		}
	}

	static GreenMail startMail() {
		// One GreenMail instance serves SMTP, IMAP and POP3 on the configured host and ports.
		GreenMail greenMail = new GreenMail(new ServerSetup[] { new ServerSetup(SMTP, HOST, ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(IMAP, HOST, ServerSetup.PROTOCOL_IMAP), new ServerSetup(POP3, HOST, ServerSetup.PROTOCOL_POP3) });
		greenMail.start();
		// The login equals the address.
		greenMail.setUser(ACCOUNTING, ACCOUNTING, PASSWORD);
		return greenMail;
	}

	/** What the host's administrator sets up: the document classes of the INI and the supplier's template. */
	static void prepareArchive() throws Exception {
		DocumentClassService classes = SpringContext.getBean(DocumentClassService.class);
		// LinkedHashMap keeps the invoice indexes in the order listed, whereas Map.of for the
		// other two classes gives no order.
		Map<String, String> invoice = new LinkedHashMap<>();
		invoice.put("Numer faktury", "string");
		invoice.put("Data wystawienia", "date");
		invoice.put("Kwota brutto", "float");
		invoice.put("Pozycje", "string");
		invoice.put("Faktura elektroniczna", "string");
		invoice.put("Email dostawcy", "string");
		invoice.put("Id wiadomosci", "string");
		classes.define(CLASSES[0], invoice);
		classes.define(CLASSES[1], Map.of("Email dostawcy", "string", "Id wiadomosci", "string"));
		classes.define(CLASSES[2], Map.of("Id wiadomosci", "string"));
		EfakturaSpringContext.getBean(SaveTemplateDocumentClassScheduledTask.class).execute(null); // the templates class, with its indexes
		TemplateService templates = EfakturaSpringContext.getBean(TemplateService.class);
		// The template is added only when the supplier has none, so a repeated run against the
		// same database still leaves one template. Its name carries nanoTime to stay unique.
		if (templates.findByEmails(SUPPLIER, null).isEmpty()) {
			// The definition's XML is copied from the classpath into a temporary file and
			// attached, and the value attach returns becomes the definition's file id.
			Path xml = Files.createTempDirectory("efaktura-template").resolve("invoice-template.xml");
			copy("sample/invoice-template.xml", xml);
			TemplateDefinition definition = new TemplateDefinition();
			definition.setName("template_" + System.nanoTime());
			definition.setPriority(1);
			definition.setFileId(HostMain.attach("efaktura-templates", "Plus E-faktura Templates", xml.toFile()));
			Template template = new Template();
			template.setTemplateDefinition(definition);
			template.addEmailFrom(new EmailFrom(SUPPLIER));
			templates.add(template);
		}
	}

	/** A new mailbox (GreenMail user, login = address). */
	static String mailbox(GreenMail greenMail, String name) {
		// nanoTime in the address gives each caller an empty mailbox of its own, so mail from
		// other runs or tests is never counted.
		String address = name + System.nanoTime() + "@firma.test";
		greenMail.setUser(address, address, PASSWORD);
		return address;
	}

	static MimeMessage deliver(GreenMail greenMail, String from, String to, boolean withInvoice) throws Exception {
		// A session with empty properties is enough here: the message is never sent over SMTP but
		// placed straight into the recipient's GreenMail store.
		MimeMessage message = new MimeMessage(Session.getInstance(new java.util.Properties()));
		message.setFrom(new InternetAddress(from));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
		message.setSubject("Faktura FV/2024/05/117 (uslugi & licencja)");
		MimeMultipart multipart = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		text.setText("W zalaczniku faktura za maj.", "UTF-8");
		multipart.addBodyPart(text);
		if (withInvoice) {
			MimeBodyPart pdf = new MimeBodyPart();
			// The attachment bytes come from sample/invoice.pdf on the test classpath.
			// ByteArrayDataSource reads the stream fully, so the stream can be closed right after.
			try (InputStream in = MailboxExample.class.getClassLoader().getResourceAsStream("sample/invoice.pdf")) {
				pdf.setDataHandler(new DataHandler(new ByteArrayDataSource(in, "application/pdf")));
			}
			pdf.setFileName("invoice.pdf");
			pdf.setDisposition(MimeBodyPart.ATTACHMENT);
			multipart.addBodyPart(pdf);
		}
		message.setContent(multipart);
		// saveChanges sets the Message-ID header that callers read through getMessageID.
		message.saveChanges();
		// The recipient must already be a GreenMail user, so mailbox has to be called first.
		greenMail.getUserManager().getUser(to).deliver(message);
		return message;
	}

	/** The module's INI for the mailbox processing: every action on, with the sample DOCX template for mail as PDF. */
	static INIFile ini(Path dir) throws Exception {
		// The TemplatePath entry below points at this copy.
		copy("sample/mail-template.docx", dir.resolve("mail-template.docx"));
		Path path = dir.resolve("efaktura.ini");
		// Each action gets its own section and its DocClassName matches one of CLASSES. Id
		// wiadomosci receives the message id in every class. Processed mail is copied to
		// Przetworzone and forwarded to the accounting address.
		Files.write(path, List.of("[PlusEFakturaConfiguration]", "AddAttachmentsToArchive=TRUE", "AddMailsToArchive=TRUE",
				"AddMailAsPdfToArchive=TRUE", "DirPathForTempFile=" + dir, "DeleteTemporaryFile=TRUE",
				"DeleteMessagesAfterRead=TRUE", "DeleteUnprocessedMessages=FALSE", "CheckOnlyUnseenMessages=TRUE",
				"CheckSupplier=TRUE", "ForwardEmail=TRUE", "CopyMessagesTo=Przetworzone", "AdministrationUserLogin=admin",
				"UseSequenceAsMessageIdGenerator=FALSE", "IndexesMappingException=FALSE",
				"[ForwardEmailAction]", "Addresses=" + ACCOUNTING,
				"[AddAttachmentsToArchiveAction]", "DocClassName=Faktury", "AcceptableExts=pdf", "IgnoredExts=",
				"AddFileAsNewVer=FALSE", "EmailToIndex=Email dostawcy", "MessageIdToIndex=Id wiadomosci",
				"[AddMailsToArchiveAction]", "DocClassName=Wiadomosci", "AddFileAsNewVer=FALSE",
				"EmailToIndex=Email dostawcy", "MessageIdToIndex=Id wiadomosci",
				"[AddMailAsPdfToArchiveAction]", "DocClassName=Wiadomosci PDF", "MessageIdToIndex=Id wiadomosci",
				"TemplatePath=" + dir.resolve("mail-template.docx"), "DocxToPdfConverterType=DOCX4J"));
		// Tests change the returned object with setStringProperty and pass it to checkMailbox
		// without saving it.
		return new INIFile(path.toString());
	}

	/** The licence the check hands on: its archive holds the number of invoices used this month. */
	static License licence(Path dir, int used) throws Exception {
		// The archive holds one entry, noOfInvoices, with the count as decimal text, for example
		// "5".
		File archive = dir.resolve("licence.zip").toFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
			zip.putNextEntry(new ZipEntry("noOfInvoices"));
			zip.write(String.valueOf(used).getBytes());
		}
		License licence = new License();
		licence.setPath(archive.getPath());
		return licence;
	}

	static void check(INIFile ini, String mailbox, String protocol, License licence, int limit) throws LicenseException {
		// The mailbox address also serves as the login, and the one host serves as both incoming
		// and outgoing server. The incoming port follows the protocol: IMAP for "imap" and POP3
		// for anything else.
		new Mailbox().checkMailbox(ini, mailbox, mailbox, PASSWORD, protocol.equals("imap") ? IMAP : POP3,
				String.valueOf(SMTP), HOST, HOST, "TRUE", protocol, "FALSE", "FALSE", "FALSE", "FALSE", "TRUE", "FALSE",
				"INBOX", licence, limit);
	}

	/** The archived documents of the class whose index "Id wiadomosci" holds the message id. */
	static List<WfDocument> documents(String className, String messageId) {
		DocumentClass documentClass = SpringContext.getBean(DocumentClassService.class).getDocumentClass(className);
		// get throws NoSuchElementException when the class has no "Id wiadomosci" index.
		Long idIndex = documentClass.getIndexes().stream().filter(i -> i.getName().equals("Id wiadomosci"))
				.map(DocumentClassIndex::getId).findFirst().get();
		List<WfDocument> documents = new ArrayList<>();
		// One document per matching file, or an empty list when nothing was archived under the id.
		for (WfFile file : new FileFinder().findByIndexes(Map.of(idIndex, messageId), documentClass.getId())) {
			documents.add(new DocumentFinder().findByFileId(file.getId(), documentClass.getId()));
		}
		return documents;
	}

	/** The report row of the message: status, forwarded, deleted; null when none. */
	static String report(String messageId) throws Exception {
		// Concatenation turns the booleans into true or false, with missing values counting as
		// false, giving for example "attachments: 1 true true".
		return query("select status || ' ' || coalesce(forwarded, false) || ' ' || coalesce(deleted, false)"
				+ " from pm_efaktura_report where email_id = ?", messageId);
	}

	static String query(String sql, String parameter) throws Exception {
		// Opens one connection per call; try-with-resources closes the connection, statement and
		// result set.
		try (Connection connection = DBUtils.connectToDB(); PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, parameter);
			try (ResultSet resultSet = statement.executeQuery()) {
				// Only the first column of the first row is read, or null when there is no row.
				// The statement must return a result set, which is why deletes use RETURNING.
				return resultSet.next() ? resultSet.getString(1) : null;
			}
		}
	}

	/** Number of messages in the mailbox's IMAP folder. */
	static int count(String mailbox, String folderName) throws Exception {
		Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
		store.connect(HOST, IMAP, mailbox, PASSWORD);
		try {
			Folder folder = store.getFolder(folderName);
			// A folder that was never created counts as empty instead of failing.
			return folder.exists() ? folder.getMessageCount() : 0;
		} finally {
			// Closed in finally so that a failed lookup still releases the connection.
			store.close();
		}
	}

	private static void copy(String resource, Path target) throws Exception {
		try (InputStream in = MailboxExample.class.getClassLoader().getResourceAsStream(resource)) {
			// REPLACE_EXISTING lets the same directory be filled again; a missing resource gives a
			// null stream, which makes Files.copy fail.
			Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
