package com.valdador.plugin.efaktura.util;

import java.io.InputStream;

/**
 * An attachment found in a message, or unpacked from a winmail.dat, before it is saved.
 */
public class AttachmentPart {

	private final String fileName;
	private final InputStream inputStream;

	public AttachmentPart(String fileName, InputStream inputStream) {
		this.fileName = fileName;
		this.inputStream = inputStream;
	}

	public String getFileName() {
		return fileName;
	}

	public InputStream getInputStream() {
		return inputStream;
	}
}
