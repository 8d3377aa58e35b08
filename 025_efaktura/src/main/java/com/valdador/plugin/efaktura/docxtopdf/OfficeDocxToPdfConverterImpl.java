/*
 * Converts a docx4j package through an office process driven by JODConverter. The package is saved
 * to a temporary .docx file, converted into a temporary .pdf file, and that file is read back as
 * bytes. The OfficeManager comes from OfficeManagerHolder and is started before and stopped after
 * every conversion. The temporary files are deleted whatever the outcome, and failures are logged
 * and return null.
 */
package com.valdador.plugin.efaktura.docxtopdf;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.artofsolving.jodconverter.OfficeDocumentConverter;
import org.artofsolving.jodconverter.office.OfficeManager;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.springframework.stereotype.Component;

@Component("officeDocxToPdfConverter")
public class OfficeDocxToPdfConverterImpl implements DocxToPdfConverter {

	public static Logger log = Logger.getLogger(OfficeDocxToPdfConverterImpl.class);

	private static final String TEMP_FILE_PREFIX = "temp";
	private static final String INPUT_TEMP_FILE_POSTFIX = ".docx";
	private static final String OUTPUT_TEMP_FILE_POSTFIX = ".pdf";

	@Override
	public synchronized byte[] convert(WordprocessingMLPackage docx) {
		OfficeManager officeManager = OfficeManagerHolder.getInstance().getOfficeManager();
		// With no manager available, nothing is attempted and the result is null.
		if (officeManager == null) {
			return null;
		}

		File inputTempFile = null;
		File outputTempFile = null;

		try {
			if (!officeManager.isRunning()) {
				officeManager.start();
			}

			inputTempFile = createInputTempFile(docx);
			// The output file is created empty up front; JODConverter picks the target format from
			// its .pdf extension and writes into it.
			outputTempFile = createOutputTempFile();

			OfficeDocumentConverter converter = new OfficeDocumentConverter(officeManager);
			converter.convert(inputTempFile, outputTempFile);

			return FileUtils.readFileToByteArray(outputTempFile);
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
			return null;
		} finally {
			deleteTempFile(inputTempFile);
			deleteTempFile(outputTempFile);

			if (officeManager.isRunning()) {
				officeManager.stop();
			}
		}
	}

	private File createInputTempFile(WordprocessingMLPackage docx) throws IOException, Docx4JException {
		File file = createTempFile(INPUT_TEMP_FILE_POSTFIX);
		docx.save(file);
		return file;
	}

	private File createOutputTempFile() throws IOException {
		return createTempFile(OUTPUT_TEMP_FILE_POSTFIX);
	}

	private File createTempFile(String postfix) throws IOException {
		return File.createTempFile(TEMP_FILE_PREFIX, postfix);
	}

	/**
	 * deleteQuietly accepts null, which covers files never created because an earlier step failed.
	 */
	private void deleteTempFile(File tempFile) {
		FileUtils.deleteQuietly(tempFile);
	}
}
