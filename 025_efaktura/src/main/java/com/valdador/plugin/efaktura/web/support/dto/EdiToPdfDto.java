package com.valdador.plugin.efaktura.web.support.dto;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

import lombok.Data;

/**
 * Bound from the create and update multipart requests. On update a missing template keeps the
 * stored one.
 */
@Data
public class EdiToPdfDto {

	private Long id;
	private String emailFrom;
	private String ediType;
	private String docxToPdfConverterType;
	private String fileName;
	private CommonsMultipartFile template;
}
