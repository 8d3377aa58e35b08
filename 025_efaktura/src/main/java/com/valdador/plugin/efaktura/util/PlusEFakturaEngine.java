/*
 * Drives one PDF through three stages per call. First come the sender's attachment rules, which
 * can end the call by exception. Next is template choice, where PDF text is extracted only when a
 * rule or phrase needs it. Last is index reading, which fills an EngineResult with "indexId;value"
 * entries and reports failures on the caller's AddResult. Every normal return passes through
 * addElectronicInvoiceIndex, so the flag index is written whenever its id is not "-1".
 */
package com.valdador.plugin.efaktura.util;

import com.valdador.plugin.efaktura.configuration.EfakturaSpringContext;
import com.valdador.plugin.efaktura.dao.attachment.AttachmentDao;
import com.valdador.plugin.efaktura.model.attachment.Attachment;
import com.valdador.plugin.efaktura.model.template.Template;
import com.valdador.plugin.efaktura.model.template.TemplateDefinition;
import com.valdador.plugin.efaktura.service.template.TemplateService;
import com.valdador.plugin.efaktura.util.exception.AttachmentServiceException;
import com.valdador.plugin.efaktura.util.exception.IndexesMappingException;
import com.valdador.plugin.efaktura.util.recordindex.RecordIndexResolverPDFTextStripper;
import com.valdador.plugin.efaktura.util.tableindex.TableIndexResolverPDFTextStripper;
import com.valdador.pwfl.archive.FileService;
import com.valdador.pwfl.util.SpringContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.mail.Message;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the indexes of a PDF invoice. Attachment rules of the sender come first: a matching rule
 * marks the file as not being an invoice (AttachmentServiceException). Then the sender's templates
 * are tried in priority order and the first whose phrase matches is used: its XML (kept in the
 * archive) defines the indexes, each read from the PDF as its TagElement says.
 * <p>
 * Template XML: {@code <TEMPLATE VERSION="2.0"><INDEX NAME="index name" TYPE="TEXT|TABLE|RECORD">
 * <VALUE/><LASTVALUE/><XSTART/><XSTOP/><MERGEDLINES/><ELIMINATEDUPLICATION/><TABLEEND/>
 * <RECORDFORMATACTION/></INDEX>...</TEMPLATE>}; VERSION 1.0 reads TEXT indexes with PDFBox 0.7.3,
 * VERSION 2.0 with PDFBox 1.7.1.
 */
public class PlusEFakturaEngine {

	public static Logger log = Logger.getLogger(PlusEFakturaEngine.class);
	public static Logger clientLog = Logger.getLogger("PlusEFakturaClientLog");

	private static final String INDEX_ELEMENT = "INDEX";

	/**
	 * indexesMail holds entries already taken from the subject, consulted only when
	 * indexesFromSubject is true.
	 */
	public EngineResult runEngine(Message message, Set<String> indexesMail, File file, String archiveClass,
			String eInvoiceIndexId, String emailAddress, String mailboxEmail, String emailSubject, String emailContent,
			AdditionalOptions additionalOptions, AddResult addResult, boolean indexesFromSubject)
			throws AttachmentServiceException, IndexesMappingException {
		EngineResult result = new EngineResult();
		String pdfText = null;

		// Rules are looked up by sender address only; the first rule that matches ends the call,
		// so rule order decides which action applies.
		for (Attachment attachment : EfakturaSpringContext.getBean(AttachmentDao.class).findAllByFromEmail(emailAddress)) {
			String detectionValue = StringUtils.defaultString(attachment.getDetectionValue());
			// PDF text is extracted at most once here, and only when a CONTENT rule is reached;
			// FILE_NAME rules never need it.
			if (attachment.getDetectionType() == AttachmentDetectionType.CONTENT && pdfText == null) {
				pdfText = PDFAnalyzer.readPDFWithPdfBox_1_7_1(file);
			}
			if ((attachment.getDetectionType() == AttachmentDetectionType.FILE_NAME && StringUtils.containsIgnoreCase(file.getName(), detectionValue))
					|| (attachment.getDetectionType() == AttachmentDetectionType.CONTENT && StringUtils.containsIgnoreCase(pdfText, detectionValue))) {
				log.info("Plik " + file.getName() + " rozpoznany jako zalacznik (" + attachment.getDetectionType() + ": " + detectionValue + ")");
				// The rule, message, file and options travel in the exception, which is what
				// PlusEFakturaTools.handleAttachmentService reads back.
				throw new AttachmentServiceException(attachment, message, file, additionalOptions);
			}
		}

		Template template = findTemplate(emailAddress, mailboxEmail, emailSubject, emailContent, file);
		if (template == null) {
			log.info("Brak szablonu faktury dla adresu " + emailAddress + ". Plik " + file.getName() + " nie jest faktura elektroniczna");
			clientLog.info("Brak szablonu faktury dla adresu " + emailAddress);
			addResult.setMsgStatus(MsgStatus.NO_TEMPLATE_FOUND);
			addElectronicInvoiceIndex(result, eInvoiceIndexId, false);
			return result;
		}

		Document templateXml = readTemplate(template.getTemplateDefinition().getFileId());
		if (templateXml == null) {
			addResult.setMsgStatus(MsgStatus.TEMPLATE_READ_ERROR);
			addElectronicInvoiceIndex(result, eInvoiceIndexId, false);
			return result;
		}
		log.info("Analiza pliku " + file.getName() + " szablonem " + template.getTemplateDefinition().getName());
		TemplateVersion version = TemplateVersion.getTemplateVersionByName(templateXml.getDocumentElement().getAttribute("VERSION"));
		// Text is extracted again here, separately from the rule and phrase checks; any version
		// other than PDFBOX_0_7_3 uses the newer reader.
		String text = version == TemplateVersion.PDFBOX_0_7_3 ? PDFAnalyzer.readPDFWithPdfBox_0_7_3(file)
				: PDFAnalyzer.readPDFWithPdfBox_1_7_1(file);

		for (TagElement tag : readTags(templateXml)) {
			String indexId = PlusEFakturaTools.getIndexIdForDocClass(archiveClass, tag.getIndexName());
			// A subject-derived value wins over the template. hasIndex matches the prefix "id;",
			// so for id 12 an entry "12;X" skips the tag while "123;X" does not.
			if (indexesFromSubject && hasIndex(indexesMail, indexId)) {
				continue;
			}
			// "-1" means the class has no index of that name; it is then reported as unmapped,
			// like a value that could not be read.
			String value = indexId.equals("-1") ? null : readValue(tag, text, file);
			if (StringUtils.isBlank(value)) {
				log.warn("Nie udalo sie odczytac wartosci indeksu " + tag.getIndexName() + " z pliku " + file.getName());
				addResult.setMsgStatus(MsgStatus.INDEX_MAPPING_EXCEPTION);
				addResult.addUnmappedIndex(tag.getIndexName());
				// Throws IndexesMappingException when that setting is TRUE, abandoning the whole
				// result; otherwise the tag is skipped and reading goes on.
				PlusEFakturaTools.handleException(additionalOptions);
				continue;
			}
			result.getIndexes().add(indexId + ";" + value);
		}
		result.setElectronicInvoice(true);
		addElectronicInvoiceIndex(result, eInvoiceIndexId, true);
		return result;
	}

	/**
	 * Templates come in the order findByEmails returns them. A template without a phrase or
	 * location matches at once and hides every later one. containsIgnoreCase is false for a null
	 * subject or content, so such a template is passed over.
	 */
	private Template findTemplate(String emailAddress, String mailboxEmail, String emailSubject, String emailContent, File file) {
		String pdfText = null;
		for (Template template : EfakturaSpringContext.getBean(TemplateService.class).findByEmails(emailAddress, mailboxEmail)) {
			TemplateDefinition definition = template.getTemplateDefinition();
			if (StringUtils.isBlank(definition.getPhrase()) || definition.getPhraseLocation() == null) {
				return template;
			}
			String searched;
			switch (definition.getPhraseLocation()) {
			case SUBJECT:
				searched = emailSubject;
				break;
			case CONTENT:
				searched = emailContent;
				break;
			case ATTACHMENT_NAME:
				searched = file.getName();
				break;
			default:
				// Any other location searches the PDF text, extracted once per call and only if
				// such a template is reached.
				if (pdfText == null) {
					pdfText = PDFAnalyzer.readPDFWithPdfBox_1_7_1(file);
				}
				searched = pdfText;
				break;
			}
			if (StringUtils.containsIgnoreCase(searched, definition.getPhrase())) {
				return template;
			}
		}
		return null;
	}

	private Document readTemplate(Long fileId) {
		try {
			byte[] content = SpringContext.getBean(FileService.class).getContent(fileId);
			if (content == null) {
				log.warn("Brak pliku szablonu o identyfikatorze " + fileId + " w archiwum");
				return null;
			}
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(content));
		} catch (Exception exception) {
			log.error("Blad odczytu szablonu o identyfikatorze " + fileId + ": " + exception.getMessage(), exception);
			return null;
		}
	}

	private List<TagElement> readTags(Document templateXml) {
		List<TagElement> tags = new ArrayList<>();
		// Finds INDEX elements at any depth, in document order; this tag name is matched exactly,
		// while childText ignores case.
		NodeList indexes = templateXml.getElementsByTagName(INDEX_ELEMENT);
		for (int i = 0; i < indexes.getLength(); i++) {
			Element index = (Element) indexes.item(i);
			TagElement tag = new TagElement();
			tag.setIndexName(index.getAttribute("NAME"));
			// TYPE defaults to TEXT and is upper-cased, so "table" and "TABLE" select the same
			// reader.
			tag.setType(StringUtils.defaultIfBlank(index.getAttribute("TYPE"), TagElement.TYPE_TEXT).toUpperCase());
			tag.setValue(childText(index, "VALUE"));
			tag.setLastvalue(StringUtils.defaultString(childText(index, "LASTVALUE")));
			// Coordinates and MERGEDLINES are set only when present; a present value that does not
			// parse throws NumberFormatException, which runEngine does not catch.
			if (childText(index, "XSTART") != null) {
				tag.setXStartPos(Float.parseFloat(childText(index, "XSTART")));
			}
			if (childText(index, "XSTOP") != null) {
				tag.setXStopPos(Float.parseFloat(childText(index, "XSTOP")));
			}
			if (childText(index, "MERGEDLINES") != null) {
				tag.setMergedLines(Integer.parseInt(childText(index, "MERGEDLINES")));
			}
			tag.setEliminateDuplication(Boolean.parseBoolean(childText(index, "ELIMINATEDUPLICATION")));
			tag.setTableEnd(StringUtils.defaultIfEmpty(childText(index, "TABLEEND"), Constants.END_OF_PAGE));
			tag.setRecordFormatAction(childText(index, "RECORDFORMATACTION"));
			tags.add(tag);
		}
		return tags;
	}

	/**
	 * Only direct children are searched and the first match wins; getTextContent joins all text
	 * beneath it.
	 */
	private String childText(Element element, String childName) {
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && child.getNodeName().equalsIgnoreCase(childName)) {
				return child.getTextContent();
			}
		}
		return null;
	}

	/**
	 * Returns null when VALUE is empty, which runEngine reports as an unmapped index.
	 */
	private String readValue(TagElement tag, String text, File file) {
		if (StringUtils.isEmpty(tag.getValue())) {
			return null;
		}
		if (TagElement.TYPE_TEXT.equals(tag.getType())) {
			// TEXT takes what follows the first VALUE occurrence. For text "Nr: 123 zl\nSuma" and
			// VALUE "Nr:", LASTVALUE "zl" gives "123", while no LASTVALUE gives the rest of the
			// line, "123 zl".
			String after = StringUtils.substringAfter(text, tag.getValue());
			if (StringUtils.isNotEmpty(tag.getLastvalue()) && after.contains(tag.getLastvalue())) {
				return StringUtils.substringBefore(after, tag.getLastvalue()).trim();
			}
			return after.split("\r?\n", 2)[0].trim();
		}
		PDDocument document = null;
		try {
			// Other types reopen the PDF itself. Any type other than RECORD goes to the table
			// reader, and all values found are joined with
			// Constants.INDEX_VALUE_EXTERNAL_SEPARATOR.
			document = PDDocument.load(file);
			List<String> values = TagElement.TYPE_RECORD.equals(tag.getType())
					? new RecordIndexResolverPDFTextStripper(tag).getRecordIndexValues(document)
					: new TableIndexResolverPDFTextStripper(tag).getTableIndexValues(document);
			return StringUtils.join(values, Constants.INDEX_VALUE_EXTERNAL_SEPARATOR);
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
			return null;
		} finally {
			// The document is closed even when a reader throws; a close error is only logged.
			try {
				if (document != null) {
					document.close();
				}
			} catch (Exception exception) {
				log.error(exception.getMessage(), exception);
			}
		}
	}

	private boolean hasIndex(Set<String> indexes, String indexId) {
		return indexes.stream().anyMatch(index -> index.startsWith(indexId + ";"));
	}

	private void addElectronicInvoiceIndex(EngineResult result, String eInvoiceIndexId, boolean electronicInvoice) {
		// "-1" means the class has no flag index, so nothing is added; otherwise the value is TAK
		// or NIE.
		if (!StringUtils.equals(eInvoiceIndexId, "-1")) {
			result.getIndexes().add(eInvoiceIndexId + ";" + (electronicInvoice ? "TAK" : "NIE"));
		}
	}
}
