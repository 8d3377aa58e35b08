package com.valdador.plugin.efaktura.util;

import org.apache.commons.lang3.StringUtils;

/**
 * Converter of filled DOCX templates to PDF. Any other name is a class name of a custom converter.
 */
public enum DocxToPdfConverterType {

	DOCX4J,
	OFFICE,
	CUSTOM;

	/**
	 * DOCX4J or OFFICE ignoring case, DOCX4J for a blank name, CUSTOM otherwise.
	 */
	public static DocxToPdfConverterType getByName(String name) {
		if (StringUtils.isBlank(name)) {
			return DOCX4J;
		}
		for (DocxToPdfConverterType type : new DocxToPdfConverterType[] { DOCX4J, OFFICE }) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return CUSTOM;
	}
}
