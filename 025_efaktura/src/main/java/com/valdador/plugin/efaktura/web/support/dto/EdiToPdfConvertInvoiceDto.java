/*
 * Holds the uploaded invoice and conversion id bound from convertInvoice; Lombok generates
 * accessors.
 */
package com.valdador.plugin.efaktura.web.support.dto;

import lombok.Data;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Data
public class EdiToPdfConvertInvoiceDto {

	private CommonsMultipartFile invoice;
	private Long conversionId;
}
