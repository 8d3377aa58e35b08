/*
 * Contract for turning a docx4j package into output bytes.
 */
package com.valdador.plugin.efaktura.docxtopdf;

import org.docx4j.openpackaging.packages.WordprocessingMLPackage;

public interface DocxToPdfConverter {

    byte[] convert(WordprocessingMLPackage document);

}
