package com.valdador.plugin.efaktura.web.support.dto;

import lombok.Data;

/**
 * One EDI-to-PDF setting of a sender address as listed by the read request.
 */
@Data
public class EdiToPdfEmailDto {

	private Long id;
	private String emailFrom;
	private String ediType;
	private String docxToPdfConverterType;
	private String fileName;
	private String templateFileName;
}
