/*
 * Manages per-sender rules that turn EDI invoices into PDF. Each rule pairs a sender address with
 * an EDI type, a DOCX-to-PDF converter choice, an output file name and an uploaded DOCX template
 * stored on disk. create and update check the form and reject a second rule for the same address.
 * They then let fill copy the form onto the entity and write the template file before the DAO
 * stores the row, and remove deletes the row and then the file. convertInvoice loads a rule, hands
 * the uploaded invoice stream to EdiToPdfConverter and returns the PDF bytes, deleting the
 * temporary PDF; the template path held in the entity links each row to its file.
 */
package com.valdador.plugin.efaktura.service.editopdf;

import com.valdador.plugin.efaktura.dao.editopdf.EdiToPdfDao;
import com.valdador.plugin.efaktura.editopdf.EdiToPdfConverter;
import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.util.AdditionalOptions;
import com.valdador.plugin.efaktura.util.DocxToPdfConverterType;
import com.valdador.plugin.efaktura.util.EdiType;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfConvertInvoiceDto;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfDto;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfEmailDto;
import com.valdador.plugin.efaktura.web.support.dto.ManagementDto;
import com.valdador.plugin.efaktura.web.support.dto.TemplateDownloadDto;
import com.valdador.plugin.efaktura.web.support.dto.TranslationDto;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Uploaded DOCX templates are kept in the directory of setting EFAKTURA_EDI_TEMPLATE_DIR (system
 * property or environment; default efaktura/editopdf under java.io.tmpdir), one file per setting.
 */
@Service
@Transactional
public class EdiToPdfServiceImpl implements EdiToPdfService {

	public static Logger log = Logger.getLogger(EdiToPdfServiceImpl.class);

	/**
	 * getTemplateDir reads this key first as a system property and then as an environment
	 * variable.
	 */
	private static final String TEMPLATE_DIR_SETTING = "EFAKTURA_EDI_TEMPLATE_DIR";
	/**
	 * Separator of the address list passed to read.
	 */
	private static final String EMAILS_SEPARATOR = ";";

	@Autowired
	private EdiToPdfDao ediToPdfDao;

	@Autowired
	private EdiToPdfConverter ediToPdfConverter;

	@Override
	public Optional<EdiToPdf> findByFromEmail(String fromEmail) {
		return ediToPdfDao.findByFromEmail(fromEmail);
	}

	/**
	 * Builds two maps from code to label, and LinkedHashMap keeps insertion order, so EDI types
	 * come out in enum declaration order and DOCX4J comes before OFFICE; the converter labels are
	 * fixed here and are not taken from the enum.
	 */
	@Override
	public TranslationDto getTranslations() {
		Map<String, String> ediTypes = new LinkedHashMap<>();
		for (EdiType ediType : EdiType.values()) {
			ediTypes.put(ediType.name(), ediType.getDescription());
		}
		Map<String, String> converterTypes = new LinkedHashMap<>();
		converterTypes.put(DocxToPdfConverterType.DOCX4J.name(), "docx4j");
		converterTypes.put(DocxToPdfConverterType.OFFICE.name(), "LibreOffice");
		TranslationDto dto = new TranslationDto();
		dto.setEdiTypes(ediTypes);
		dto.setDocxToPdfConverterTypes(converterTypes);
		return dto;
	}

	/**
	 * Looks up one rule per address in a ';'-separated list and maps each rule found to a DTO.
	 * Addresses with no rule are skipped, so the result can be shorter than the list, and a null
	 * list gives an empty result through defaultString.
	 */
	@Override
	public List<EdiToPdfEmailDto> read(String fromEmails) {
		List<EdiToPdfEmailDto> dtos = new ArrayList<>();
		// StringUtils.split drops empty tokens, so "x@a;;y@b" yields two addresses; a token such
		// as " y@b" is trimmed before the lookup.
		for (String fromEmail : StringUtils.split(StringUtils.defaultString(fromEmails), EMAILS_SEPARATOR)) {
			findByFromEmail(fromEmail.trim()).ifPresent(ediToPdf -> dtos.add(toEmailDto(ediToPdf)));
		}
		return dtos;
	}

	/**
	 * A new rule needs an address, an EDI type that EdiType.getByName recognises and a non-empty
	 * template; a failed check comes back as a ManagementDto with success false rather than as an
	 * exception.
	 */
	@Override
	public ManagementDto create(String userId, EdiToPdfDto ediToPdfDto) {
		if (StringUtils.isBlank(ediToPdfDto.getEmailFrom()) || EdiType.getByName(ediToPdfDto.getEdiType()) == null
				|| ediToPdfDto.getTemplate() == null || ediToPdfDto.getTemplate().isEmpty()) {
			return new ManagementDto(false, "Podaj adres e-mail dostawcy, typ EDI i szablon DOCX.");
		}
		// Only one rule may exist per sender address; this lookup uses the address exactly as
		// typed, without trimming.
		if (findByFromEmail(ediToPdfDto.getEmailFrom()).isPresent()) {
			return new ManagementDto(false, "Konwersja dla adresu " + ediToPdfDto.getEmailFrom() + " juz istnieje.");
		}
		EdiToPdf ediToPdf = new EdiToPdf();
		// fill writes the template file before save runs, so an IOException while writing returns
		// before any row is stored.
		try {
			fill(ediToPdf, ediToPdfDto);
			ediToPdfDao.save(ediToPdf);
		} catch (IOException exception) {
			log.error(exception.getMessage(), exception);
			return new ManagementDto(false, "Nie udalo sie zapisac szablonu: " + exception.getMessage());
		}
		log.info("Uzytkownik " + userId + " dodal konwersje EDI do PDF dla adresu " + ediToPdf.getEmailFrom());
		return new ManagementDto(true, "Poprawnie dodano konwersje.");
	}

	/**
	 * Unlike create, an upload is optional here: fill replaces the stored template path only when
	 * a new file arrives, and otherwise the old template stays in use.
	 */
	@Override
	public ManagementDto update(String userId, EdiToPdfDto ediToPdfDto) {
		EdiToPdf ediToPdf = ediToPdfDto.getId() == null ? null : ediToPdfDao.get(ediToPdfDto.getId());
		if (ediToPdf == null) {
			return new ManagementDto(false, "Wskazana konwersja nie istnieje.");
		}
		if (StringUtils.isBlank(ediToPdfDto.getEmailFrom()) || EdiType.getByName(ediToPdfDto.getEdiType()) == null) {
			return new ManagementDto(false, "Podaj adres e-mail dostawcy i typ EDI.");
		}
		// The rule being edited is filtered out, so keeping its own address does not count as a
		// duplicate, while another rule with the same address does.
		if (findByFromEmail(ediToPdfDto.getEmailFrom()).filter(other -> !Objects.equals(other.getId(), ediToPdf.getId())).isPresent()) {
			return new ManagementDto(false, "Konwersja dla adresu " + ediToPdfDto.getEmailFrom() + " juz istnieje.");
		}
		try {
			fill(ediToPdf, ediToPdfDto);
			ediToPdfDao.update(ediToPdf);
		} catch (IOException exception) {
			log.error(exception.getMessage(), exception);
			return new ManagementDto(false, "Nie udalo sie zapisac szablonu: " + exception.getMessage());
		}
		log.info("Uzytkownik " + userId + " zmienil konwersje EDI do PDF dla adresu " + ediToPdf.getEmailFrom());
		return new ManagementDto(true, "Poprawnie zmodyfikowano konwersje.");
	}

	/**
	 * Deletes the row first and the template file second; deleteQuietly ignores a missing file, so
	 * a lost template does not stop the removal.
	 */
	@Override
	public ManagementDto remove(Long conversionId) {
		EdiToPdf ediToPdf = ediToPdfDao.get(conversionId);
		if (ediToPdf == null) {
			return new ManagementDto(false, "Wskazana konwersja nie istnieje.");
		}
		ediToPdfDao.delete(ediToPdf);
		FileUtils.deleteQuietly(new File(ediToPdf.getTemplatePath()));
		return new ManagementDto(true, "Poprawnie usunieto konwersje.");
	}

	/**
	 * getConversion turns an unknown id into an IOException; the whole template is read into
	 * memory and returned with the base name of its stored file.
	 */
	@Override
	public TemplateDownloadDto download(long conversionId) throws IOException {
		File template = new File(getConversion(conversionId).getTemplatePath());
		return new TemplateDownloadDto(FileUtils.readFileToByteArray(template), template.getName());
	}

	@Override
	public byte[] convertInvoice(EdiToPdfConvertInvoiceDto ediToPdfConvertInvoiceDto) throws IOException {
		EdiToPdf ediToPdf = getConversion(ediToPdfConvertInvoiceDto.getConversionId());
		AdditionalOptions additionalOptions = new AdditionalOptions();
		// The converter is given the JVM temporary directory for its working files.
		additionalOptions.setDirPathForTempFile(System.getProperty("java.io.tmpdir"));
		File pdf;
		// try-with-resources closes the upload stream as soon as the conversion returns or throws.
		try (InputStream invoice = ediToPdfConvertInvoiceDto.getInvoice().getInputStream()) {
			pdf = ediToPdfConverter.convert(invoice, ediToPdf, additionalOptions);
		}
		// A null result from the converter becomes an IOException, so callers receive either bytes
		// or an exception.
		if (pdf == null) {
			throw new IOException("Konwersja faktury EDI do PDF nie powiodla sie");
		}
		// The finally block removes the temporary PDF even when reading it fails.
		try {
			return FileUtils.readFileToByteArray(pdf);
		} finally {
			FileUtils.deleteQuietly(pdf);
		}
	}

	/**
	 * Shared by download and convertInvoice: a missing row becomes an IOException that carries the
	 * id.
	 */
	private EdiToPdf getConversion(Long conversionId) throws IOException {
		EdiToPdf ediToPdf = ediToPdfDao.get(conversionId);
		if (ediToPdf == null) {
			throw new IOException("Konwersja " + conversionId + " nie istnieje");
		}
		return ediToPdf;
	}

	/**
	 * Copies the form fields onto the entity. The EDI type is resolved by name, so an unknown name
	 * would be stored as null; create and update reject that case before calling this method.
	 */
	private void fill(EdiToPdf ediToPdf, EdiToPdfDto ediToPdfDto) throws IOException {
		ediToPdf.setEmailFrom(ediToPdfDto.getEmailFrom());
		ediToPdf.setEdiType(EdiType.getByName(ediToPdfDto.getEdiType()));
		ediToPdf.setDocxToPdfConverterType(ediToPdfDto.getDocxToPdfConverterType());
		ediToPdf.setFileName(ediToPdfDto.getFileName());
		if (ediToPdfDto.getTemplate() != null && !ediToPdfDto.getTemplate().isEmpty()) {
			File template = new File(getTemplateDir(), ediToPdfDto.getEmailFrom().replaceAll("[^A-Za-z0-9@._-]", "_") + "_"
					+ FilenameUtils.getName(ediToPdfDto.getTemplate().getOriginalFilename()));
			// writeByteArrayToFile creates missing parent directories and overwrites any existing
			// file with the same name.
			FileUtils.writeByteArrayToFile(template, ediToPdfDto.getTemplate().getBytes());
			ediToPdf.setTemplatePath(template.getAbsolutePath());
		}
	}

	/**
	 * The system property takes precedence, because the environment value only serves as
	 * getProperty's default; a blank value from either source counts as unset.
	 */
	private File getTemplateDir() {
		String dir = System.getProperty(TEMPLATE_DIR_SETTING, System.getenv(TEMPLATE_DIR_SETTING));
		return StringUtils.isNotBlank(dir) ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "efaktura/editopdf");
	}

	/**
	 * A rule with no EDI type maps to null rather than failing, and only the base name of the
	 * template path is exposed, never the full path.
	 */
	private EdiToPdfEmailDto toEmailDto(EdiToPdf ediToPdf) {
		EdiToPdfEmailDto dto = new EdiToPdfEmailDto();
		dto.setId(ediToPdf.getId());
		dto.setEmailFrom(ediToPdf.getEmailFrom());
		dto.setEdiType(ediToPdf.getEdiType() != null ? ediToPdf.getEdiType().name() : null);
		dto.setDocxToPdfConverterType(ediToPdf.getDocxToPdfConverterType());
		dto.setFileName(ediToPdf.getFileName());
		dto.setTemplateFileName(FilenameUtils.getName(ediToPdf.getTemplatePath()));
		return dto;
	}
}
