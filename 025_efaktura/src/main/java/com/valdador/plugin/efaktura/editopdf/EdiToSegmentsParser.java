/*
 * Contract for reading an EDI stream into Segments grouped by section.
 */
package com.valdador.plugin.efaktura.editopdf;

import java.io.InputStream;

public interface EdiToSegmentsParser {

	Segments parse(InputStream ediFileInputStream);

}
