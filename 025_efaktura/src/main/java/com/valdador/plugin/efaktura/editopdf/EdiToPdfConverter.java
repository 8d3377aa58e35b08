package com.valdador.plugin.efaktura.editopdf;

import com.valdador.plugin.efaktura.docxtopdf.DocxTemplateToPdfConverter;
import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.util.AdditionalOptions;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Turns an EDI invoice into a PDF: the parser of the setting's EDI type reads the segments, whose
 * values fill the setting's DOCX template, which the setting's converter renders. The PDF is
 * written to the temporary directory under the setting's file name (random when blank).
 */
@Component
public class EdiToPdfConverter {

	public static Logger log = Logger.getLogger(EdiToPdfConverter.class);

	private static final String PDF_EXTENSION = ".pdf";

	@Autowired
	private ApplicationContext applicationContext;

	@Autowired
	private DocxTemplateToPdfConverter docxTemplateToPdfConverter;

	/**
	 * Returns null when any step fails; the failure is logged.
	 */
	public File convert(InputStream ediInputStream, EdiToPdf ediToPdf, AdditionalOptions additionalOptions) {
		try {
			EdiToSegmentsParser parser = applicationContext.getBean(ediToPdf.getEdiType().getParserBeanName(),
					EdiToSegmentsParser.class);
			HashMap<String, String> mappings = parser.parse(ediInputStream).toMappings();
			// docx4j puts the values into the document's XML as they are, so they are escaped.
			mappings.replaceAll((name, value) -> StringEscapeUtils.escapeXml10(value));
			WordprocessingMLPackage template = WordprocessingMLPackage.load(new File(ediToPdf.getTemplatePath()));
			byte[] pdf = docxTemplateToPdfConverter.convert(template, mappings, ediToPdf.getDocxToPdfConverterType());
			if (pdf == null) {
				log.warn("Konwersja pliku EDI do PDF dla adresu " + ediToPdf.getEmailFrom() + " nie powiodla sie");
				return null;
			}
			File file = new File(additionalOptions.getDirPathForTempFile(), buildFileName(ediToPdf.getFileName()));
			FileUtils.writeByteArrayToFile(file, pdf);
			return file;
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
			return null;
		}
	}

	private String buildFileName(String fileName) {
		if (StringUtils.isBlank(fileName)) {
			fileName = RandomStringUtils.randomAlphanumeric(32);
		}
		return StringUtils.endsWithIgnoreCase(fileName, PDF_EXTENSION) ? fileName : fileName + PDF_EXTENSION;
	}
}
