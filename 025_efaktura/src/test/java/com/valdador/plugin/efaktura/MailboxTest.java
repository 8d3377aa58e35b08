/*
 * Drives Mailbox.checkMailbox against GreenMail through the helpers of MailboxExample, with a
 * fresh mailbox in each test. It checks the outcome in the archive, in the report and seen-mail
 * tables, and in the IMAP folders. The host context, the mail servers and the document classes
 * with the supplier's template are set up once for the class. Each test gets its own temporary
 * directory for the INI, the licence and temporary files. Tests start from MailboxExample's INI
 * and switch single options on the returned object before the check.
 */
package com.valdador.plugin.efaktura;

import static com.valdador.plugin.efaktura.MailboxExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.plusmpm.host.HostMain;
import com.plusmpm.ini.INIFile;
import com.sun.mail.util.UUEncoderStream;
import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.model.template.EmailFrom;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.model.template.TemplateDefinition;
import com.valdador.plugin.efaktura.service.license.LicenseService;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.Mailbox;
import com.valdador.plugin.efaktura.util.exception.LicenseException;
import com.valdador.pwfl.archive.IndexInfo;
import com.valdador.pwfl.archive.WfDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.net.ssl.SSLContext;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.ConfigurableApplicationContext;

/** Mailbox processing behind the licence check (Mailbox.checkMailbox with the licence and limit it hands on). */
class MailboxTest {

	static ConfigurableApplicationContext context;
	static GreenMail greenMail;

	/**
	 * New for each test, so one test's INI, licence archive and trust store never reach another.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		context = HostMain.open();
		greenMail = startMail();
		// Runs once; the tests reuse the classes and the SUPPLIER template it sets up.
		prepareArchive();
	}

	@AfterAll
	static void stop() throws Exception {
		greenMail.stop();
		HostMain.close(context);
	}

	@Test
	void invoiceMailIsArchivedWithTemplateIndexesThenForwardedCopiedAndDeleted() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		// The default INI: every action on, forwarding, copying to Przetworzone and deleting after
		// read.
		check(ini(dir), mailbox, "imap", licence(dir, 0), 0);

		// TreeMap on both sides makes the comparison independent of the order the indexes come
		// back in.
		Map<String, String> indexes = new TreeMap<>();
		for (IndexInfo index : documents("Faktury", id).get(0).getIndexes()) {
			indexes.put(index.getName(), index.getValue());
		}
		// The amount comes back as the archive formats a float, "1230.0", and the date in ISO
		// form.
		assertEquals(new TreeMap<>(Map.of("Numer faktury", "FV/2024/05/117", "Data wystawienia", "2024-05-14",
				"Kwota brutto", "1230.0", "Pozycje", "Uslugi programistyczne;Licencja roczna",
				"Faktura elektroniczna", "TAK", "Email dostawcy", SUPPLIER, "Id wiadomosci", id)), indexes);
		assertTrue(documents("Wiadomosci", id).get(0).getFile().getFileName().endsWith(".eml"));
		assertTrue(documents("Wiadomosci PDF", id).get(0).getFile().getFileName().endsWith(".pdf"));
		// One attachment, forwarded true and deleted true, in the format built by
		// MailboxExample.report.
		assertEquals("attachments: 1 true true", report(id));
		// The mailbox's seen-mail row keeps the id of the message whose attachment was processed.
		assertEquals(id, query("select attachment_message_id from pm_efaktura_seen_mail where email = ?", mailbox));
		MimeMessage[] forwarded = greenMail.getReceivedMessagesForDomain(ACCOUNTING);
		// The last mail received at the accounting address is the forward of this one.
		assertTrue(forwarded[forwarded.length - 1].getSubject().startsWith("Fwd: Faktura FV/2024/05/117"));
		// Copied to Przetworzone and removed from INBOX.
		assertEquals(1, count(mailbox, "Przetworzone"));
		assertEquals(0, count(mailbox, "INBOX"));
	}

	@Test
	void allExtensionsKeepPdfSinglePartIgnoredXmlIsSkippedAndForwardWithoutAtIsNotReported() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		// A second mail that is a single xml part with a file name and no multipart around it.
		MimeMessage xml = new MimeMessage(Session.getInstance(new Properties()));
		xml.setFrom(new InternetAddress(SUPPLIER));
		xml.setContent("<faktura/>", "application/xml");
		xml.setFileName("faktura.xml");
		xml.saveChanges();
		greenMail.getUserManager().getUser(mailbox).deliver(xml);
		INIFile ini = ini(dir);
		// "*" accepts every extension while IgnoredExts still excludes xml. The forward address
		// below has no "@", so the report shows forwarded as false.
		ini.setStringProperty("AddAttachmentsToArchiveAction", "AcceptableExts", "*", null);
		ini.setStringProperty("AddAttachmentsToArchiveAction", "IgnoredExts", "xml", null);
		ini.setStringProperty("ForwardEmailAction", "Addresses", "ksiegowosc", null);
		check(ini, mailbox, "imap", licence(dir, 0), 0);

		WfDocument pdf = documents("Faktury", id).get(0);
		// The first mail's PDF still goes through with its template indexes.
		assertEquals("invoice.pdf", pdf.getFile().getFileName());
		assertTrue(pdf.getIndexes().stream().anyMatch(i -> i.getName().equals("Numer faktury") && i.getValue().equals("FV/2024/05/117")));
		assertEquals("attachments: 1 false true", report(id));
		// The ignored xml is neither archived nor counted as an attachment.
		assertTrue(documents("Faktury", xml.getMessageID()).isEmpty());
		assertEquals("no attachments false false", report(xml.getMessageID()));
	}

	@Test
	void tableIndexWithoutMergedLinesGroupsLinesByTheirGaps() throws Exception {
		// Alfa, Beta and Gamma are evenly spaced and form one record, each line followed by a
		// space. The wider gap before Delta starts the next record, and records are joined by ";".
		// The bounding texts Pozycje: and Razem are left out.
		assertEquals(List.of("Alfa Beta Gamma ;Delta "), tableIndex(0, new String[][] { { "Pozycje:", "Alfa", "Beta", "Gamma", "Delta", "Razem" } },
				new int[][] { { 80, 100, 112, 124, 145, 200 } })); // from the top; gaps 12, 12, 21
	}

	@Test
	void tableIndexContinuedOnTheNextPageKeepsTheRowsAboveWhereItStarted() throws Exception {
		// With MERGEDLINES 1 each line is its own record. The table begun on page 1 carries on to
		// Razem on page 2, and all four rows are kept.
		assertEquals(List.of("Alfa;Beta;Gamma;Delta"), tableIndex(1, new String[][] { { "Pozycje:", "Alfa", "Beta" }, { "Gamma", "Delta", "Razem" } },
				new int[][] { { 600, 620, 640 }, { 80, 100, 150 } }));
	}

	/** The values of a TABLE index "Pozycje" (Pozycje: to Razem, x 40-300) read from a PDF with the lines at the Ys of each page. */
	private List<String> tableIndex(int mergedLines, String[][] lines, int[][] ys) throws Exception {
		// A new supplier per call, so the template registered here is the one matched for this
		// mail.
		String supplier = "tabela" + System.nanoTime() + "@dostawca.test";
		TemplateDefinition definition = new TemplateDefinition();
		definition.setName("template_" + System.nanoTime());
		definition.setPriority(1);
		// The template XML is written to the test's directory and attached. Its one TABLE index
		// reads between the VALUE and LASTVALUE texts within x 40 to 300.
		definition.setFileId(HostMain.attach("efaktura-templates", "Plus E-faktura Templates", Files.writeString(dir.resolve("t.xml"),
				"<TEMPLATE VERSION=\"2.0\"><INDEX NAME=\"Pozycje\" TYPE=\"TABLE\"><VALUE>Pozycje:</VALUE><LASTVALUE>Razem</LASTVALUE>"
						+ "<XSTART>40</XSTART><XSTOP>300</XSTOP><MERGEDLINES>" + mergedLines + "</MERGEDLINES></INDEX></TEMPLATE>").toFile()));
		Template template = new Template();
		template.setTemplateDefinition(definition);
		template.addEmailFrom(new EmailFrom(supplier));
		EfakturaSpringContext.getBean(TemplateService.class).add(template);
		PDDocument pdf = new PDDocument();
		for (int p = 0; p < lines.length; p++) {
			PDPage page = new PDPage();
			pdf.addPage(page);
			PDPageContentStream content = new PDPageContentStream(pdf, page);
			content.setFont(PDType1Font.HELVETICA, 10);
			for (int i = 0; i < lines[p].length; i++) {
				content.beginText();
				// PDF text space counts Y from the bottom, so page height minus y places each line
				// y points from the top. x 50 lies between XSTART and XSTOP.
				content.moveTextPositionByAmount(50, page.getMediaBox().getHeight() - ys[p][i]);
				content.drawString(lines[p][i]);
				content.endText();
			}
			content.close();
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		pdf.save(bytes);
		pdf.close();
		String mailbox = mailbox(greenMail, "imap");
		// This mail goes through GreenMail's SMTP instead of being delivered directly, so its id
		// is read back from the received message.
		GreenMailUtil.sendAttachmentEmail(mailbox, supplier, "Faktura", "faktura", bytes.toByteArray(), "application/pdf", "faktura.pdf",
				"faktura", greenMail.getSmtp().getServerSetup());
		// The mailbox is new, so its first received message is this one.
		String id = greenMail.getReceivedMessagesForDomain(mailbox)[0].getMessageID();
		check(ini(dir), mailbox, "imap", licence(dir, 0), 0);

		// All values of the index, one list element per stored value.
		return documents("Faktury", id).get(0).getIndexes().stream().filter(index -> index.getName().equals("Pozycje"))
				.map(IndexInfo::getValue).collect(Collectors.toList());
	}

	@Test
	void supplierNamedWithAccentsAndCommaIsFoundByItsAddress() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		// Built with a personal name and a charset, the From header carries an encoded, quoted
		// display name containing a comma in front of the address.
		String id = deliver(greenMail, new InternetAddress(SUPPLIER, "Dostawca Łódź, Sp. z o.o.", "UTF-8").toString(), mailbox, true)
				.getMessageID();
		check(ini(dir), mailbox, "imap", licence(dir, 0), 0);

		// The supplier index must hold only the address, without the display name.
		assertTrue(documents("Faktury", id).get(0).getIndexes().stream()
				.anyMatch(index -> index.getName().equals("Email dostawcy") && index.getValue().equals(SUPPLIER)));
	}

	@Test
	void invoicesAfterABrokenPartOrAWordWithEndBeforeUuencodeAreArchived() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		byte[] invoice;
		try (InputStream in = MailboxTest.class.getClassLoader().getResourceAsStream("sample/invoice.pdf")) {
			invoice = in.readAllBytes();
		}
		// Raw MIME in which the middle part claims multipart/alternative but has no boundary, so
		// it cannot be split. The PDF part after it is base64.
		MimeMessage broken = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(("From: " + SUPPLIER
				+ "\r\nTo: " + mailbox + "\r\nSubject: Faktura\r\nMessage-ID: <broken" + System.nanoTime() + "@dostawca.test>\r\n"
				+ "MIME-Version: 1.0\r\nContent-Type: multipart/mixed; boundary=\"b1\"\r\n\r\n--b1\r\nContent-Type: text/plain\r\n\r\n"
				+ "W zalaczniku faktura.\r\n--b1\r\nContent-Type: multipart/alternative\r\n\r\nbez granic\r\n--b1\r\n"
				+ "Content-Type: application/pdf; name=invoice.pdf\r\nContent-Disposition: attachment; filename=invoice.pdf\r\n"
				+ "Content-Transfer-Encoding: base64\r\n\r\n" + Base64.getMimeEncoder().encodeToString(invoice) + "\r\n--b1--\r\n")
						.getBytes()));
		greenMail.getUserManager().getUser(mailbox).deliver(broken);
		ByteArrayOutputStream uuencoded = new ByteArrayOutputStream();
		// UUEncoderStream writes a begin line with the file name and mode 0666, then the encoded
		// bytes and an end line.
		try (OutputStream out = new UUEncoderStream(uuencoded, "invoice.pdf", 0666)) {
			out.write(invoice);
		}
		MimeMessage plain = new MimeMessage(Session.getInstance(new Properties()));
		plain.setFrom(new InternetAddress(SUPPLIER));
		plain.setSubject("Faktura");
		// The text before the uuencoded block contains "Kalendarz", which holds "end", ahead of
		// the begin line; the PDF must still be taken from the block.
		plain.setText("Kalendarz platnosci w fakturze ponizej.\n" + uuencoded, "US-ASCII");
		plain.saveChanges();
		greenMail.getUserManager().getUser(mailbox).deliver(plain);
		check(ini(dir), mailbox, "imap", licence(dir, 0), 0);

		// Both mails must yield invoice.pdf in Faktury.
		assertEquals("invoice.pdf", documents("Faktury", broken.getMessageID()).get(0).getFile().getFileName());
		assertEquals("invoice.pdf", documents("Faktury", plain.getMessageID()).get(0).getFile().getFileName());
	}

	@Test
	void deleteByTrashFolderMovesTheMailThereAndKeepsWhatTheTrashHeld() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		Store store = Session.getInstance(new Properties()).getStore("imap");
		store.connect(HOST, IMAP, mailbox, PASSWORD);
		Folder trash = store.getFolder("Kosz");
		// The trash folder is made beforehand, and one message is appended to it over IMAP.
		trash.create(Folder.HOLDS_MESSAGES);
		MimeMessage old = new MimeMessage(Session.getInstance(new Properties()));
		old.setText("usunieta wczesniej");
		trash.appendMessages(new Message[] { old });
		store.close();
		deliver(greenMail, SUPPLIER, mailbox, true);
		INIFile ini = ini(dir);
		ini.setStringProperty("PlusEFakturaConfiguration", "DeleteByTrashFolder", "Kosz", null);
		check(ini, mailbox, "imap", licence(dir, 0), 0);

		assertEquals(0, count(mailbox, "INBOX"));
		// Kosz holds the earlier message plus the processed one.
		assertEquals(2, count(mailbox, "Kosz"));
	}

	@Test
	void unknownSenderIsUnsupportedAndMailWithoutAttachmentIsUnprocessed() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		// An unknown sender, checked because CheckSupplier is TRUE in the INI; the second mail
		// comes from the known supplier but has no attachment.
		String unknown = deliver(greenMail, "ktos@nieznany.test", mailbox, true).getMessageID();
		String noAttachment = deliver(greenMail, SUPPLIER, mailbox, false).getMessageID();
		INIFile ini = ini(dir);
		ini.setStringProperty("PlusEFakturaConfiguration", "CopyUnsupportedMessagesTo", "Nieakceptowane", null);
		check(ini, mailbox, "imap", licence(dir, 0), 0);

		assertEquals("unsupported false false", report(unknown));
		assertEquals(1, count(mailbox, "Nieakceptowane"));
		assertEquals("no attachments false false", report(noAttachment));
		assertTrue(documents("Faktury", unknown).isEmpty() && documents("Faktury", noAttachment).isEmpty());
		// Both mails stay in INBOX, since DeleteUnprocessedMessages is FALSE; the unsupported one
		// is only copied.
		assertEquals(2, count(mailbox, "INBOX"));
	}

	@Test
	void secondRunSkipsSeenMailOverPop3AndMailAsPdfWithoutTemplate() throws Exception {
		String mailbox = mailbox(greenMail, "pop3");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		INIFile ini = ini(dir);
		// Keeping messages on the server lets the second run see the same mail again, and POP3 has
		// no flag to mark it as seen.
		ini.setStringProperty("PlusEFakturaConfiguration", "DeleteMessagesAfterRead", "FALSE", null);
		// With an empty template path, the mail as PDF is still archived, as the assert below
		// requires.
		ini.setStringProperty("AddMailAsPdfToArchiveAction", "TemplatePath", "", null);
		check(ini, mailbox, "pop3", licence(dir, 0), 0);
		check(ini, mailbox, "pop3", licence(dir, 0), 0);

		assertEquals(1, documents("Faktury", id).size());
		assertEquals(1, documents("Wiadomosci PDF", id).size());
		// A single report row shows that the second run skipped the mail rather than processing it
		// again.
		assertEquals("1", query("select count(*) from pm_efaktura_report where email_id = ?", id));
	}

	@Test
	void sslMailboxIsReadOnlyOnceItsCertificateIsInTheTrustStore() throws Exception {
		// A separate IMAPS server 50 ports above IMAP, stopped in finally.
		GreenMail imaps = new GreenMail(new ServerSetup(IMAP + 50, HOST, ServerSetup.PROTOCOL_IMAPS));
		imaps.start();
		// The default context is saved and then restored in finally, because SSLContext.setDefault
		// is process-wide.
		SSLContext defaultContext = SSLContext.getDefault();
		Path trustStore = dir.resolve("truststore.p12");
		// The trust store points at a file that does not exist yet, so the first check has no
		// certificate to trust GreenMail with.
		System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
		try {
			String mailbox = mailbox(imaps, "imaps");
			String id = deliver(imaps, SUPPLIER, mailbox, true).getMessageID();
			checkSsl(mailbox, IMAP + 50);
			assertTrue(documents("Faktury", id).isEmpty());
			assertFalse(Files.exists(trustStore)); // GreenMail's self-signed certificate was not taken in

			// the administrator installs the server's certificate
			KeyStore keys = KeyStore.getInstance("PKCS12");
			// GreenMail's bundled PKCS12 keystore; the certificate of its first alias is copied
			// into a new trust store written at the path set above.
			try (InputStream in = GreenMail.class.getClassLoader().getResourceAsStream("greenmail.p12")) {
				keys.load(in, "changeit".toCharArray());
			}
			KeyStore trusted = KeyStore.getInstance("PKCS12");
			trusted.load(null, null);
			trusted.setCertificateEntry("greenmail", keys.getCertificate(keys.aliases().nextElement()));
			try (OutputStream out = Files.newOutputStream(trustStore)) {
				trusted.store(out, "changeit".toCharArray());
			}
			// Same mailbox again: the mail the first check could not reach is now archived.
			checkSsl(mailbox, IMAP + 50);
			assertEquals(1, documents("Faktury", id).size());
		} finally {
			System.clearProperty("javax.net.ssl.trustStore");
			System.clearProperty("javax.net.ssl.trustStorePassword");
			SSLContext.setDefault(defaultContext);
			imaps.stop();
		}
	}

	private void checkSsl(String mailbox, int port) throws Exception {
		INIFile ini = ini(dir);
		ini.setStringProperty("PlusEFakturaConfiguration", "ForwardEmail", "FALSE", null); // GreenMail's SMTP has no SSL
		// Unlike check, this passes the port directly and "TRUE" in the flag right after the
		// protocol.
		new Mailbox().checkMailbox(ini, mailbox, mailbox, PASSWORD, port, String.valueOf(SMTP), HOST, HOST, "TRUE", "imap", "TRUE",
				"FALSE", "FALSE", "FALSE", "TRUE", "FALSE", "INBOX", licence(dir, 0), 0);
	}

	@Test
	void reachedLicenceLimitStopsTheMailbox() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		// A used count of 5 against a limit of 5 makes checkMailbox throw LicenseException.
		assertThrows(LicenseException.class, () -> check(ini(dir), mailbox, "imap", licence(dir, 5), 5));

		// The report still records the mail with the limit status, but no seen-mail row is
		// written, nothing is archived and the mail stays in INBOX.
		assertEquals("license limit reached false false", report(id));
		assertNull(query("select message_uid from pm_efaktura_seen_mail where email = ?", mailbox));
		assertTrue(documents("Faktury", id).isEmpty());
		assertEquals(1, count(mailbox, "INBOX"));
	}

	@Test
	void runModuleWithoutLicenceStopsBeforeAnyMailbox() throws Exception {
		// Removes the stored licence before the scheduled task runs.
		EfakturaSpringContext.getBean(LicenseService.class).delete();
		String mailbox = mailbox(greenMail, "imap");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		INIFile ini = ini(dir);
		// Each MailboxesParams key gets the value for the single mailbox.
		for (String[] entry : new String[][] { { "Emails", mailbox }, { "EmailsLogins", mailbox }, { "EmailsPasswords", PASSWORD },
				{ "IncomingEmailsPorts", String.valueOf(IMAP) }, { "OutgoingEmailsPorts", String.valueOf(SMTP) },
				{ "EmailsServers", HOST }, { "Authentications", "TRUE" }, { "SSLs", "FALSE" }, { "Protocols", "imap" } }) {
			ini.setStringProperty("MailboxesParams", entry[0], entry[1], null);
		}
		// save writes the INI file, which is needed because the task receives only its path.
		ini.save();
		// Runs the scheduled task by name, with the INI path as its parameter.
		HostMain.run(context, "task", "efaktura-run-module-scheduled-task", List.of("configFilePath=" + dir.resolve("efaktura.ini")));

		// No report row, no seen-mail row and the mail left untouched: processing stopped before
		// any mailbox was read.
		assertNull(report(id));
		assertNull(query("select message_uid from pm_efaktura_seen_mail where email = ?", mailbox));
		assertEquals(1, count(mailbox, "INBOX"));
	}
}
