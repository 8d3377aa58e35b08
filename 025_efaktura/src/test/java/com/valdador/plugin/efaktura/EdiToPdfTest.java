/*
 * Converts a one-message EDIFACT invoice to PDF through a DOCX template in two ways: directly
 * through the EdiToPdfConverter bean, and over the module's REST endpoints, which create a
 * setting, read it back, download its template, convert two invoices and delete it. The host
 * context is opened once for the class, and the HTTP server runs on a daemon thread that the HTTP
 * test waits for by polling getTranslations. A third test checks that starting EfakturaHook twice
 * writes the process package row only once. Each PDF is judged by its extracted text holding the
 * invoice number and the total.
 */
package com.valdador.plugin.efaktura;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.plusmpm.host.HostMain;
import com.plusmpm.host.HostSettings;
import com.valdador.plugin.efaktura.editopdf.EdiToPdfConverter;
import com.valdador.plugin.efaktura.hook.EfakturaHook;
import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.util.AdditionalOptions;
import com.valdador.plugin.efaktura.util.EdiType;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfEmailDto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/** An EDIFACT D96A invoice to PDF through the plug-in's DOCX template, in process and over the REST controller. */
class EdiToPdfTest {

	/**
	 * The invoice number FV/2024/17 is in the BGM segment and 1230.00 is in the MOA after UNS. The
	 * HTTP test makes a second invoice by plain text replacement of the number.
	 */
	private static final String INVOICE = "UNB+UNOC:3+5900000000001:14+5900000000002:14+240115:1200+1'\n"
			+ "UNH+1+INVOIC:D:96A:UN:EAN008'BGM+380+FV/2024/17+9'DTM+137:20240115:102'NAD+SE+5900000000001::9'\n"
			+ "LIN+1++5901234123457:EN'QTY+47:10'MOA+203:1000.00'UNS+S'MOA+77:1230.00'UNT+9+1'UNZ+1+1'";

	/**
	 * Opened in open and closed in close, shared by all tests; the converter and hook beans are
	 * taken from it.
	 */
	private static AnnotationConfigApplicationContext context;
	/**
	 * Base URL of the plug-in's REST controller, fixed once the HTTP port is known.
	 */
	private static String api;

	@BeforeAll
	static void open() throws Exception {
		context = HostMain.open();
		// Only when no port is configured: binding to port 0 lets the system choose a free port.
		// The socket is closed at once and only its number is kept, as the HTTP_PORT system
		// property.
		if (HostSettings.get(HostSettings.HTTP_PORT, null) == null) {
			try (ServerSocket socket = new ServerSocket(0)) {
				System.setProperty(HostSettings.HTTP_PORT, String.valueOf(socket.getLocalPort()));
			}
		}
		api = "http://127.0.0.1:" + HostSettings.get(HostSettings.HTTP_PORT, null) + "/api/editopdf/";
		// The serve command runs on its own thread, marked daemon so it cannot keep the JVM alive
		// after the tests. A failure there is only printed, and conversionOverHttp then finds
		// nothing serving.
		Thread serve = new Thread(() -> {
			try {
				HostMain.main(new String[] { "serve" });
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		serve.setDaemon(true);
		serve.start();
	}

	@AfterAll
	static void close() throws Exception {
		HostMain.close(context);
	}

	/**
	 * Builds a DOCX in memory with one paragraph whose placeholders refer to the invoice header
	 * and summary fields. The bytes go to a temporary file in the direct test and are uploaded as
	 * a form part in the HTTP test.
	 */
	private static byte[] template() throws Exception {
		WordprocessingMLPackage docx = WordprocessingMLPackage.createPackage();
		// the invoice number's placeholder split over two runs, as a word processor leaves it
		docx.getMainDocumentPart().addParagraph("<w:p xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:r>"
				+ "<w:t xml:space=\"preserve\">Faktura ${HEADER_</w:t></w:r><w:r><w:t xml:space=\"preserve\">BGM_1_2} do zaplaty ${SUMMARY_MOA_1_2} PLN</w:t></w:r></w:p>");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		docx.save(bytes);
		return bytes.toByteArray();
	}

	/**
	 * Extracts the PDF's text with PDFBox and requires both the given number and the total; on
	 * failure the whole text is the assertion message.
	 */
	private static void assertInvoicePdf(byte[] pdf, String number) throws Exception {
		PDDocument document = PDDocument.load(new ByteArrayInputStream(pdf));
		String text = new PDFTextStripper().getText(document);
		document.close();
		assertTrue(text.contains(number) && text.contains("1230.00"), text);
	}

	/**
	 * ByteArrayResource has no file name by default. Overriding getFilename makes RestTemplate
	 * send the bytes as a file part carrying this name.
	 */
	private static ByteArrayResource file(byte[] bytes, String name) {
		return new ByteArrayResource(bytes) {
			@Override
			public String getFilename() {
				return name;
			}
		};
	}

	@Test
	void ediInvoiceConvertsToPdfHoldingItsNumberAndTotal() throws Exception {
		// The temporary DOCX's directory also serves as the directory for the conversion's
		// temporary files.
		File template = Files.write(Files.createTempFile("szablon", ".docx"), template()).toFile();
		EdiToPdf ediToPdf = new EdiToPdf();
		ediToPdf.setEdiType(EdiType.UN_EDIFACT_D96A);
		ediToPdf.setTemplatePath(template.getPath());
		ediToPdf.setDocxToPdfConverterType("DOCX4J");
		AdditionalOptions options = new AdditionalOptions();
		options.setDirPathForTempFile(template.getParent());
		// convert reads the EDI from a stream and returns the PDF as a file.
		File pdf = context.getBean(EdiToPdfConverter.class).convert(new ByteArrayInputStream(INVOICE.getBytes(UTF_8)), ediToPdf, options);
		assertInvoicePdf(Files.readAllBytes(pdf.toPath()), "FV/2024/17");
	}

	@Test
	void conversionOverHttp() throws Exception {
		RestTemplate rest = new RestTemplate();
		// Tries once a second, up to 120 times, until getTranslations lists the D96A type; any
		// exception counts as not yet serving.
		for (int i = 0; i < 120 && !serving(rest); i++) {
			Thread.sleep(1000);
		}
		// The sender address is unique per run, with the time in base 36, so the read below finds
		// exactly the one setting created here.
		String from = "edi" + Long.toString(System.currentTimeMillis(), 36) + "@dostawca.pl";
		byte[] template = template();
		MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("emailFrom", from);
		form.add("ediType", EdiType.UN_EDIFACT_D96A.name());
		// The HTTP path uses the OFFICE converter type, while the direct test uses DOCX4J.
		form.add("docxToPdfConverterType", "OFFICE");
		form.add("template", file(template, "szablon.docx"));
		// create answers with a ManagementDto as JSON, checked here by its text.
		String created = rest.postForObject(api + "create", form, String.class);
		assertTrue(created.contains("\"success\":true"), created);

		EdiToPdfEmailDto[] read = rest.getForObject(api + "read?fromEmails={from}", EdiToPdfEmailDto[].class, from);
		assertEquals(1, read.length);
		Long id = read[0].getId();
		// The stored template must come back byte for byte.
		assertArrayEquals(template, rest.getForObject(api + "downloadTemplate/" + id, byte[].class));

		for (String number : new String[] { "FV/2024/17", "FV/2024/18" }) { // the OFFICE converter again after its first conversion
			MultiValueMap<String, Object> invoice = new LinkedMultiValueMap<>();
			// The conversion picks the stored setting by its id.
			invoice.add("conversionId", String.valueOf(id));
			invoice.add("invoice", file(INVOICE.replace("FV/2024/17", number).getBytes(UTF_8), "faktura.edi"));
			assertInvoicePdf(rest.postForObject(api + "convertInvoice", invoice, byte[].class), number);
		}

		// delete is a GET; afterwards the read for the same address must be empty.
		assertTrue(rest.getForObject(api + "delete/" + id, String.class).contains("\"success\":true"));
		assertEquals(0, rest.getForObject(api + "read?fromEmails={from}", EdiToPdfEmailDto[].class, from).length);
	}

	@Test
	void hookStartLoadsTheProcessPackageOnce() throws Exception {
		String version = "select xmin::text from host_xpdl_package where id = ?"; // xmin changes when the row is written again
		// Removing the package row first makes the first start load it. The delete uses RETURNING
		// so that query can run it through executeQuery.
		MailboxExample.query("delete from host_xpdl_package where id = ? returning id", "pefaktur");
		EfakturaHook hook = context.getBean(EfakturaHook.class);
		hook.start();
		String loaded = MailboxExample.query(version, "pefaktur");
		assertNotNull(loaded);
		// A second start must leave the row's xmin unchanged, that is, it must not write the row
		// again.
		hook.start();
		assertEquals(loaded, MailboxExample.query(version, "pefaktur"));
	}

	/**
	 * Readiness probe used by the polling loop in conversionOverHttp.
	 */
	private static boolean serving(RestTemplate rest) {
		try {
			return rest.getForObject(api + "getTranslations", String.class).contains("UN_EDIFACT_D96A");
		} catch (Exception e) {
			return false;
		}
	}
}
