package com.valdador.plugin.efaktura.util.emailtopdf;

import java.io.IOException;
import java.io.InputStream;

import javax.mail.MessagingException;
import javax.mail.Part;

/**
 * A body part of a message read for its conversion to PDF.
 */
public class EmailPart {

	private final Part part;

	public EmailPart(Part part) {
		this.part = part;
	}

	/**
	 * The decoded content of the part.
	 */
	public InputStream getInputStream() throws IOException {
		try {
			return part.getInputStream();
		} catch (MessagingException exception) {
			throw new IOException(exception.getMessage(), exception);
		}
	}
}
