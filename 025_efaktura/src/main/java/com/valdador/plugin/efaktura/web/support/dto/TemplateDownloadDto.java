package com.valdador.plugin.efaktura.web.support.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Content and file name of a DOCX template to download.
 */
@Data
@AllArgsConstructor
public class TemplateDownloadDto {

	private byte[] bytes;
	private String fileName;
}
