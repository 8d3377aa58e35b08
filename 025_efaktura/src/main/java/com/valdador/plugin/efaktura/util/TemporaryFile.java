package com.valdador.plugin.efaktura.util;

import java.io.File;

import lombok.Data;

/**
 * An attachment saved in the temporary directory with the extension it is archived under (pdf for
 * an EDI file converted to PDF).
 */
@Data
public class TemporaryFile {

	private File file;
	private String extension;

}
