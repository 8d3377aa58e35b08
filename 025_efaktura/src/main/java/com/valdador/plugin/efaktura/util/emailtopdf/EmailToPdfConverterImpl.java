/*
 * Converts a mail message into a PDF file in the temporary directory, either by filling a DOCX
 * template or by laying the message out directly with iText. convert reads the headers once into
 * an ordered map. On the template path, that map and the escaped message content go to the
 * template converter, and the returned bytes are written to the file. Otherwise render prints the
 * headers and then the HTML or plain-text body. A null result from the template path, or any
 * exception, makes convert return null, and after an exception the partly written file is deleted.
 */
package com.valdador.plugin.efaktura.util.emailtopdf;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.StyleSheet;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;
import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.docxtopdf.DocxTemplateToPdfConverter;
import com.valdador.plugin.efaktura.util.AdditionalOptions;
import com.valdador.plugin.efaktura.util.PlusEFakturaTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.mail.Message;
import javax.mail.Part;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;

/**
 * With a DOCX template set (AddMailAsPdfToArchiveAction/TemplatePath) the template's variables
 * ${FROM}, ${TO}, ${CC}, ${DATE}, ${SUBJECT} and ${CONTENT} are filled and the document is
 * converted by the configured converter. Without one the headers and the HTML (else the plain
 * text) content are rendered directly, in DejaVu Sans when the system has it so that Polish
 * letters are kept.
 */
public class EmailToPdfConverterImpl implements EmailToPdfConverter {

	public static Logger log = Logger.getLogger(EmailToPdfConverterImpl.class);

	/**
	 * Checked on every render; when the file is missing, Helvetica with CP1252 is used instead,
	 * unembedded, so letters outside that code page are lost.
	 */
	private static final String UNICODE_FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
	/**
	 * The file is registered under this name with FontFactory so that the HTML style sheet can
	 * refer to it as a face.
	 */
	private static final String UNICODE_FONT_ALIAS = "efakturamailfont";

	@Override
	public File convert(Message message, AdditionalOptions additionalOptions) {
		// A random 32-character alphanumeric name makes collisions between conversions sharing the
		// directory unlikely.
		File file = new File(additionalOptions.getDirPathForTempFile(), RandomStringUtils.randomAlphanumeric(32) + ".pdf");
		try {
			Map<String, String> headers = readHeaders(message, additionalOptions);
			if (StringUtils.isNotBlank(additionalOptions.getMailAsPdfTemplatePath())) {
				byte[] pdf = convertWithTemplate(message, headers, additionalOptions);
				if (pdf == null) {
					return null;
				}
				FileUtils.writeByteArrayToFile(file, pdf);
			} else {
				render(message, headers, additionalOptions, file);
			}
			return file;
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
			// deleteQuietly also copes with a file that was never created, as when readHeaders or
			// the template load fails first.
			FileUtils.deleteQuietly(file);
			return null;
		}
	}

	private Map<String, String> readHeaders(Message message, AdditionalOptions additionalOptions) throws Exception {
		// Insertion order is kept because render prints the headers in this order: FROM, TO, CC,
		// DATE, SUBJECT.
		Map<String, String> headers = new LinkedHashMap<>();
		headers.put("FROM", PlusEFakturaTools.getFrom(message, additionalOptions));
		headers.put("TO", PlusEFakturaTools.getTo(message));
		headers.put("CC", PlusEFakturaTools.getCc(message));
		headers.put("DATE", PlusEFakturaTools.getReceivedDate(message));
		headers.put("SUBJECT", StringUtils.defaultString(PlusEFakturaTools.decodeText(message.getSubject(), false)));
		return headers;
	}

	private byte[] convertWithTemplate(Message message, Map<String, String> headers, AdditionalOptions additionalOptions) throws Exception {
		// Works on a copy, so adding CONTENT and escaping leave the header map unchanged.
		HashMap<String, String> mappings = new HashMap<>(headers);
		mappings.put("CONTENT", PlusEFakturaTools.getMessageContent(message));
		// The values are escaped for XML 1.0 so that a subject such as "A & B" becomes "A &amp; B"
		// and stays text inside the template's XML.
		mappings.replaceAll((name, value) -> StringEscapeUtils.escapeXml10(value));
		WordprocessingMLPackage template = WordprocessingMLPackage.load(new File(additionalOptions.getMailAsPdfTemplatePath()));
		return EfakturaSpringContext.getBean(DocxTemplateToPdfConverter.class).convert(template, mappings,
				additionalOptions.getMailAsPdfDocxToPdfConverterType());
	}

	private void render(Message message, Map<String, String> headers, AdditionalOptions additionalOptions, File file) throws Exception {
		// The same check later decides whether the HTML style sheet is pointed at the Unicode
		// font.
		boolean unicodeFont = new File(UNICODE_FONT).exists();
		BaseFont baseFont = unicodeFont ? BaseFont.createFont(UNICODE_FONT, BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
				: BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
		Font font = new Font(baseFont, 10);
		Font boldFont = new Font(baseFont, 10, Font.BOLD);
		Document document = new Document();
		try {
			// The writer must be attached before open. Closing the document also finishes writing
			// the file.
			PdfWriter.getInstance(document, new FileOutputStream(file));
			document.open();
			for (Map.Entry<String, String> header : headers.entrySet()) {
				Paragraph paragraph = new Paragraph();
				paragraph.add(new Chunk(header.getKey() + ": ", boldFont));
				paragraph.add(new Chunk(StringUtils.defaultString(header.getValue()), font));
				document.add(paragraph);
			}
			// A blank paragraph separates the header block from the body.
			document.add(new Paragraph(" ", font));
			Part htmlPart = PlusEFakturaTools.findPart(message, "text/html");
			if (htmlPart != null) {
				String xhtml = new HtmlPartExtractorImpl().extract(new EmailPart(htmlPart), additionalOptions);
				StyleSheet styles = new StyleSheet();
				// Setting the face and the IDENTITY_H encoding on body makes HTMLWorker use the
				// registered Unicode font for the text it parses.
				if (unicodeFont) {
					FontFactory.register(UNICODE_FONT, UNICODE_FONT_ALIAS);
					styles.loadTagStyle("body", "face", UNICODE_FONT_ALIAS);
					styles.loadTagStyle("body", "encoding", BaseFont.IDENTITY_H);
				}
				// The XHTML is turned into iText elements, which are appended in their document
				// order.
				List<Element> elements = HTMLWorker.parseToList(new StringReader(xhtml), styles);
				for (Element element : elements) {
					document.add(element);
				}
			} else {
				document.add(new Paragraph(PlusEFakturaTools.getMessageContent(message), font));
			}
		} finally {
			// close is skipped when open was never reached. The exception then propagates to
			// convert, which deletes the file.
			if (document.isOpen()) {
				document.close();
			}
		}
	}
}
