package com.valdador.plugin.efaktura.web.support.dto;

import java.util.Map;

import lombok.Data;

/**
 * Names and labels of the EDI types and DOCX-to-PDF converters offered by the form.
 */
@Data
public class TranslationDto {

	private Map<String, String> ediTypes;
	private Map<String, String> docxToPdfConverterTypes;
}
