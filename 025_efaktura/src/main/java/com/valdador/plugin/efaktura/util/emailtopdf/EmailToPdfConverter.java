package com.valdador.plugin.efaktura.util.emailtopdf;

import com.valdador.plugin.efaktura.util.AdditionalOptions;

import java.io.File;

import javax.mail.Message;

/**
 * Renders a message (headers and content) as a PDF file in the temporary directory.
 */
public interface EmailToPdfConverter {

	/**
	 * Returns null when the conversion fails.
	 */
	File convert(Message message, AdditionalOptions additionalOptions);

}
