package com.valdador.plugin.efaktura;

import static com.valdador.plugin.efaktura.MailboxExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.plusmpm.host.HostMain;
import com.plusmpm.ini.INIFile;
import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.model.template.EmailFrom;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.model.template.TemplateDefinition;
import com.valdador.plugin.efaktura.service.license.LicenseService;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.exception.LicenseException;
import com.valdador.pwfl.archive.IndexInfo;
import com.valdador.pwfl.archive.WfDocument;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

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

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		context = HostMain.open();
		greenMail = startMail();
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
		check(ini(dir), mailbox, "imap", licence(dir, 0), 0);

		Map<String, String> indexes = new TreeMap<>();
		for (IndexInfo index : documents("Faktury", id).get(0).getIndexes()) {
			indexes.put(index.getName(), index.getValue());
		}
		assertEquals(new TreeMap<>(Map.of("Numer faktury", "FV/2024/05/117", "Data wystawienia", "2024-05-14",
				"Kwota brutto", "1230.0", "Pozycje", "Uslugi programistyczne;Licencja roczna",
				"Faktura elektroniczna", "TAK", "Email dostawcy", SUPPLIER, "Id wiadomosci", id)), indexes);
		assertTrue(documents("Wiadomosci", id).get(0).getFile().getFileName().endsWith(".eml"));
		assertTrue(documents("Wiadomosci PDF", id).get(0).getFile().getFileName().endsWith(".pdf"));
		assertEquals("attachments: 1 true true", report(id));
		assertEquals(id, query("select attachment_message_id from pm_efaktura_seen_mail where email = ?", mailbox));
		MimeMessage[] forwarded = greenMail.getReceivedMessagesForDomain(ACCOUNTING);
		assertTrue(forwarded[forwarded.length - 1].getSubject().startsWith("Fwd: Faktura FV/2024/05/117"));
		assertEquals(1, count(mailbox, "Przetworzone"));
		assertEquals(0, count(mailbox, "INBOX"));
	}

	@Test
	void allExtensionsKeepPdfSinglePartIgnoredXmlIsSkippedAndForwardWithoutAtIsNotReported() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		MimeMessage xml = new MimeMessage(Session.getInstance(new Properties()));
		xml.setFrom(new InternetAddress(SUPPLIER));
		xml.setContent("<faktura/>", "application/xml");
		xml.setFileName("faktura.xml");
		xml.saveChanges();
		greenMail.getUserManager().getUser(mailbox).deliver(xml);
		INIFile ini = ini(dir);
		ini.setStringProperty("AddAttachmentsToArchiveAction", "AcceptableExts", "*", null);
		ini.setStringProperty("AddAttachmentsToArchiveAction", "IgnoredExts", "xml", null);
		ini.setStringProperty("ForwardEmailAction", "Addresses", "ksiegowosc", null);
		check(ini, mailbox, "imap", licence(dir, 0), 0);

		WfDocument pdf = documents("Faktury", id).get(0);
		assertEquals("invoice.pdf", pdf.getFile().getFileName());
		assertTrue(pdf.getIndexes().stream().anyMatch(i -> i.getName().equals("Numer faktury") && i.getValue().equals("FV/2024/05/117")));
		assertEquals("attachments: 1 false true", report(id));
		assertTrue(documents("Faktury", xml.getMessageID()).isEmpty());
		assertEquals("no attachments false false", report(xml.getMessageID()));
	}

	@Test
	void tableIndexWithoutMergedLinesGroupsLinesByTheirGaps() throws Exception {
		String supplier = "tabela" + System.nanoTime() + "@dostawca.test";
		TemplateDefinition definition = new TemplateDefinition();
		definition.setName("template_" + System.nanoTime());
		definition.setPriority(1);
		definition.setFileId(HostMain.attach("efaktura-templates", "Plus E-faktura Templates", Files.writeString(dir.resolve("t.xml"),
				"<TEMPLATE VERSION=\"2.0\"><INDEX NAME=\"Pozycje\" TYPE=\"TABLE\"><VALUE>Pozycje:</VALUE><LASTVALUE>Razem</LASTVALUE>"
						+ "<XSTART>40</XSTART><XSTOP>300</XSTOP><MERGEDLINES>0</MERGEDLINES></INDEX></TEMPLATE>").toFile()));
		Template template = new Template();
		template.setTemplateDefinition(definition);
		template.addEmailFrom(new EmailFrom(supplier));
		EfakturaSpringContext.getBean(TemplateService.class).add(template);
		PDDocument pdf = new PDDocument();
		PDPage page = new PDPage();
		pdf.addPage(page);
		PDPageContentStream content = new PDPageContentStream(pdf, page);
		content.setFont(PDType1Font.HELVETICA, 10);
		String[] lines = { "Pozycje:", "Alfa", "Beta", "Gamma", "Delta", "Razem" };
		int[] ys = { 80, 100, 112, 124, 145, 200 }; // from the top; gaps 12, 12, 21
		for (int i = 0; i < lines.length; i++) {
			content.beginText();
			content.moveTextPositionByAmount(50, page.getMediaBox().getHeight() - ys[i]);
			content.drawString(lines[i]);
			content.endText();
		}
		content.close();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		pdf.save(bytes);
		pdf.close();
		String mailbox = mailbox(greenMail, "imap");
		GreenMailUtil.sendAttachmentEmail(mailbox, supplier, "Faktura", "faktura", bytes.toByteArray(), "application/pdf", "faktura.pdf",
				"faktura", greenMail.getSmtp().getServerSetup());
		String id = greenMail.getReceivedMessagesForDomain(mailbox)[0].getMessageID();
		check(ini(dir), mailbox, "imap", licence(dir, 0), 0);

		assertEquals(List.of("Alfa Beta Gamma ;Delta "), documents("Faktury", id).get(0).getIndexes().stream()
				.filter(index -> index.getName().equals("Pozycje")).map(IndexInfo::getValue).collect(Collectors.toList()));
	}

	@Test
	void unknownSenderIsUnsupportedAndMailWithoutAttachmentIsUnprocessed() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		String unknown = deliver(greenMail, "ktos@nieznany.test", mailbox, true).getMessageID();
		String noAttachment = deliver(greenMail, SUPPLIER, mailbox, false).getMessageID();
		INIFile ini = ini(dir);
		ini.setStringProperty("PlusEFakturaConfiguration", "CopyUnsupportedMessagesTo", "Nieakceptowane", null);
		check(ini, mailbox, "imap", licence(dir, 0), 0);

		assertEquals("unsupported false false", report(unknown));
		assertEquals(1, count(mailbox, "Nieakceptowane"));
		assertEquals("no attachments false false", report(noAttachment));
		assertTrue(documents("Faktury", unknown).isEmpty() && documents("Faktury", noAttachment).isEmpty());
		assertEquals(2, count(mailbox, "INBOX"));
	}

	@Test
	void secondRunSkipsSeenMailOverPop3AndMailAsPdfWithoutTemplate() throws Exception {
		String mailbox = mailbox(greenMail, "pop3");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		INIFile ini = ini(dir);
		ini.setStringProperty("PlusEFakturaConfiguration", "DeleteMessagesAfterRead", "FALSE", null);
		ini.setStringProperty("AddMailAsPdfToArchiveAction", "TemplatePath", "", null);
		check(ini, mailbox, "pop3", licence(dir, 0), 0);
		check(ini, mailbox, "pop3", licence(dir, 0), 0);

		assertEquals(1, documents("Faktury", id).size());
		assertEquals(1, documents("Wiadomosci PDF", id).size());
		assertEquals("1", query("select count(*) from pm_efaktura_report where email_id = ?", id));
	}

	@Test
	void reachedLicenceLimitStopsTheMailbox() throws Exception {
		String mailbox = mailbox(greenMail, "imap");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		assertThrows(LicenseException.class, () -> check(ini(dir), mailbox, "imap", licence(dir, 5), 5));

		assertEquals("license limit reached false false", report(id));
		assertNull(query("select message_uid from pm_efaktura_seen_mail where email = ?", mailbox));
		assertTrue(documents("Faktury", id).isEmpty());
		assertEquals(1, count(mailbox, "INBOX"));
	}

	@Test
	void runModuleWithoutLicenceStopsBeforeAnyMailbox() throws Exception {
		EfakturaSpringContext.getBean(LicenseService.class).delete();
		String mailbox = mailbox(greenMail, "imap");
		String id = deliver(greenMail, SUPPLIER, mailbox, true).getMessageID();
		INIFile ini = ini(dir);
		for (String[] entry : new String[][] { { "Emails", mailbox }, { "EmailsLogins", mailbox }, { "EmailsPasswords", PASSWORD },
				{ "IncomingEmailsPorts", String.valueOf(IMAP) }, { "OutgoingEmailsPorts", String.valueOf(SMTP) },
				{ "EmailsServers", HOST }, { "Authentications", "TRUE" }, { "SSLs", "FALSE" }, { "Protocols", "imap" } }) {
			ini.setStringProperty("MailboxesParams", entry[0], entry[1], null);
		}
		ini.save();
		HostMain.run(context, "task", "efaktura-run-module-scheduled-task", List.of("configFilePath=" + dir.resolve("efaktura.ini")));

		assertNull(report(id));
		assertNull(query("select message_uid from pm_efaktura_seen_mail where email = ?", mailbox));
		assertEquals(1, count(mailbox, "INBOX"));
	}
}
