package com.valdador.plugin.efaktura.util.emailtopdf;

import com.valdador.plugin.efaktura.util.AdditionalOptions;

import java.io.IOException;

/**
 * Turns the HTML part of a message into XHTML fit for rendering.
 */
public interface HtmlPartExtractor {

	String extract(EmailPart part, AdditionalOptions additionalOptions) throws IOException;

}
