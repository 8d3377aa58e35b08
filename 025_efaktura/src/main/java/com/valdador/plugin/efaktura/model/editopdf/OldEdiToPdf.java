/*
 * Plain Lombok @Data holder of five strings, read by EdiToPdf.fromOldEdiToPdf.
 */
package com.valdador.plugin.efaktura.model.editopdf;

import lombok.Data;

@Data
public class OldEdiToPdf {

	private String fromEmail;
	private String ediType;
	private String templatePath;
	private String docxToPdfConverterType;
	private String fileName;

}
