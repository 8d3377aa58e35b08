/*
 * Operations on EDI-to-PDF settings: lookup by sender address, UI translations, reading settings
 * for given addresses, and creating, updating and removing settings. create and update take the
 * acting user's id, remove and download take the setting's id, and convertInvoice returns the
 * converted document as bytes.
 */
package com.valdador.plugin.efaktura.service.editopdf;

import com.valdador.plugin.efaktura.model.editopdf.EdiToPdf;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfConvertInvoiceDto;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfDto;
import com.valdador.plugin.efaktura.web.support.dto.EdiToPdfEmailDto;
import com.valdador.plugin.efaktura.web.support.dto.ManagementDto;
import com.valdador.plugin.efaktura.web.support.dto.TemplateDownloadDto;
import com.valdador.plugin.efaktura.web.support.dto.TranslationDto;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

/**
 * EDI-to-PDF settings per sender address: EDI type, DOCX template, converter and PDF file name.
 */
public interface EdiToPdfService {

	/**
	 * Empty when no setting exists for the address.
	 */
	Optional<EdiToPdf> findByFromEmail(String fromEmail);

	TranslationDto getTranslations();

	List<EdiToPdfEmailDto> read(String fromEmails);

	ManagementDto create(String userId, EdiToPdfDto ediToPdfDto);

	ManagementDto update(String userId, EdiToPdfDto ediToPdfDto);

	ManagementDto remove(Long conversionId);

	/**
	 * Declares IOException because reading the template file can fail.
	 */
	TemplateDownloadDto download(long conversionId) throws IOException;

	byte[] convertInvoice(EdiToPdfConvertInvoiceDto ediToPdfConvertInvoiceDto) throws IOException;

}
