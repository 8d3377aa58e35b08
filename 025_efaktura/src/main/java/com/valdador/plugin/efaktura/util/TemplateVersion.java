/*
 * Maps the stored labels "1.0" and "2.0" to PDFBOX_0_7_3 and PDFBOX_1_7_1, and any other label to
 * UNKNOWN.
 */
package com.valdador.plugin.efaktura.util;

import org.apache.commons.lang.StringUtils;

public enum TemplateVersion {

	
	PDFBOX_0_7_3 ("1.0"),
	PDFBOX_1_7_1 ("2.0"),
	
	UNKNOWN ("unknown");
	
	private String name;
	
	TemplateVersion (String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Matching is exact and case-sensitive, and a null or unmatched label gives UNKNOWN. getName
	 * returns the label, not the constant's name().
	 */
	public static TemplateVersion getTemplateVersionByName (String name) {
		for (TemplateVersion templateVersion : TemplateVersion.values()) {
			if (StringUtils.equals(templateVersion.getName(), name)) {
				return templateVersion;
			}
		}
		
		return UNKNOWN;
	}
}
