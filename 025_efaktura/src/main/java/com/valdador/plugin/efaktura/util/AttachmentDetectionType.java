package com.valdador.plugin.efaktura.util;

import org.apache.commons.lang3.StringUtils;

/**
 * How an attachment that is not an invoice is recognized: by a phrase in its file name or in its
 * text.
 */
public enum AttachmentDetectionType {

	FILE_NAME("Nazwa pliku"),
	CONTENT("Zawartosc pliku");

	private final String description;

	AttachmentDetectionType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Matches the enum name or the description ignoring case; null when nothing matches.
	 */
	public static AttachmentDetectionType getByName(String name) {
		for (AttachmentDetectionType type : values()) {
			if (StringUtils.equalsIgnoreCase(type.name(), name) || StringUtils.equalsIgnoreCase(type.description, name)) {
				return type;
			}
		}
		return null;
	}
}
