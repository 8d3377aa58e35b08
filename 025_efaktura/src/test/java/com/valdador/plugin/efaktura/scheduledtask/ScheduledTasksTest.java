/*
 * Runs each of the plugin's scheduled tasks once through HostMain. Each test checks what the task
 * leaves behind (stored licenses, files, seen-mail records, a text file) or, where that shows
 * nothing, the messages it logged. A log4j appender on the root logger copies every rendered
 * message into a static list that logged searches by substring. The list and any stored license
 * are cleared before each test, so messages and licenses never carry over between tests.
 */
package com.valdador.plugin.efaktura.scheduledtask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.plusmpm.host.HostMain;
import com.valdador.plugin.efaktura.model.license.License;
import com.valdador.plugin.efaktura.model.seenmail.SeenMail;
import com.valdador.plugin.efaktura.service.license.LicenseService;
import com.valdador.plugin.efaktura.service.seenmail.SeenMailService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * One run per scheduled task, started as the host stand-in starts them, on the PostgreSQL database
 * of the settings.
 */
class ScheduledTasksTest {

	private static AnnotationConfigApplicationContext plugin;
	/**
	 * Static because the one appender added in open outlives each per-test instance; clean empties
	 * it.
	 */
	private static final List<String> messages = new ArrayList<>();

	/**
	 * JUnit gives each test a fresh temporary directory and deletes it afterwards.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void open() throws Exception {
		plugin = HostMain.open();
		// On the root logger the appender receives events from every logger whose additivity is
		// left at log4j's default of true.
		Logger.getRootLogger().addAppender(new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				messages.add(event.getRenderedMessage());
			}

			@Override
			public void close() {
			}

			@Override
			public boolean requiresLayout() {
				// Messages are stored as rendered, so log4j needs no layout for this appender.
				return false;
			}
		});
	}

	@AfterAll
	static void close() throws Exception {
		HostMain.close(plugin);
	}

	@BeforeEach
	void clean() {
		messages.clear();
		// Deletes any stored license, so license tests start with none present.
		plugin.getBean(LicenseService.class).delete();
	}

	private void run(String id, String... args) throws Exception {
		// Arrays.asList is fixed-size; the ArrayList copy can be changed by whatever receives it.
		HostMain.run(plugin, "task", id, new ArrayList<>(Arrays.asList(args)));
	}

	private boolean logged(String text) {
		// Null messages are skipped; matches are substrings of any message logged since the last
		// clean.
		return messages.stream().anyMatch(message -> message != null && message.contains(text));
	}

	@Test
	void addLicenseIsRefused() throws Exception {
		// A bare license XML is refused: the zip is never created, the XML stays in place and no
		// license is stored.
		File xml = Files.write(dir.resolve("license.xml"), "<license/>".getBytes()).toFile();
		File zip = dir.resolve("license.zip").toFile();
		run("efaktura-add-license-scheduled-task", "xmlFilePath=" + xml, "zipFilePath=" + zip);
		assertTrue(logged("Licencja modulu Plus E-faktura odrzucona"));
		assertFalse(zip.exists());
		assertTrue(xml.exists());
		assertFalse(plugin.getBean(LicenseService.class).get().isPresent());
	}

	@Test
	void renewIsRefusedAndDeleteRemovesTheLicense() throws Exception {
		LicenseService licenseService = plugin.getBean(LicenseService.class);
		File zip = dir.resolve("license.zip").toFile();
		// The license is stored directly through the service, with a zip built from the bare XML,
		// so renew has a license to refuse and delete has one to remove along with its zip.
		licenseService.zip(Files.write(dir.resolve("license.xml"), "<license/>".getBytes()).toFile(), zip);
		License license = new License();
		license.setPath(zip.getPath());
		licenseService.add(license);

		run("efaktura-renew-license-scheduled-task");
		assertTrue(logged("Licencja modulu Plus E-faktura odrzucona"));

		run("efaktura-delete-license-scheduled-task");
		assertFalse(licenseService.get().isPresent());
		assertFalse(zip.exists());
	}

	@Test
	void deleteSeenMailsOfOneMailbox() throws Exception {
		SeenMailService seenMailService = plugin.getBean(SeenMailService.class);
		// Rows from earlier runs are cleared for both mailboxes, so only the two added here decide
		// the outcome.
		seenMailService.deleteAllByEmail("in@example.com");
		seenMailService.deleteAllByEmail("other@example.com");
		for (String email : new String[] { "in@example.com", "other@example.com" }) {
			SeenMail seenMail = new SeenMail();
			seenMail.setEmail(email);
			seenMail.setMessageUid("17");
			seenMail.setDateOfRead(new Date());
			seenMailService.add(seenMail);
		}
		// Only the given mailbox's records go; the same uid 17 in the other mailbox survives.
		run("efaktura-delete-seen-mail-scheduled-task", "emailsFrom=in@example.com");
		assertFalse(seenMailService.wasSeen("in@example.com", "17"));
		assertTrue(seenMailService.wasSeen("other@example.com", "17"));
	}

	@Test
	void convertInvoiceWritesTheText() throws Exception {
		File pdf = dir.resolve("invoice.pdf").toFile();
		// One paragraph is written with the lowagie iText API; the task must write invoice.txt
		// beside the PDF, and trim drops the line ends around the extracted text.
		Document document = new Document();
		PdfWriter.getInstance(document, new FileOutputStream(pdf));
		document.open();
		document.add(new Paragraph("Faktura VAT nr 12/2026"));
		document.close();
		run("efaktura-convert-invoice-scheduled-task", "pdfFilePath=" + pdf);
		assertEquals("Faktura VAT nr 12/2026", new String(Files.readAllBytes(dir.resolve("invoice.txt"))).trim());
	}

	@Test
	void checkEmlCountsTheAttachments() throws Exception {
		// Multipart message with boundary b: a plain text body, a PDF attachment and an XML part
		// marked inline but with a filename. A count of 2 means both named parts count as
		// attachments while the unnamed text body does not.
		String eml = "From: a@example.com\r\nSubject: faktury\r\nMIME-Version: 1.0\r\n"
				+ "Content-Type: multipart/mixed; boundary=\"b\"\r\n\r\n"
				+ "--b\r\nContent-Type: text/plain\r\n\r\nw zalaczniku\r\n"
				+ "--b\r\nContent-Type: application/pdf; name=\"f1.pdf\"\r\nContent-Disposition: attachment; filename=\"f1.pdf\"\r\n\r\n%PDF-1.4\r\n"
				+ "--b\r\nContent-Type: text/xml\r\nContent-Disposition: inline; filename=\"f2.xml\"\r\n\r\n<a/>\r\n--b--\r\n";
		File file = Files.write(dir.resolve("mail.eml"), eml.getBytes(StandardCharsets.US_ASCII)).toFile();
		run("efaktura-check-eml-scheduled-task", "emlPath=" + file);
		assertTrue(logged("Ilosc zalacznikow: 2"));
		assertTrue(logged("Nazwa zalacznika: f1.pdf"));
		assertTrue(logged("Nazwa zalacznika: f2.xml"));
	}
}
