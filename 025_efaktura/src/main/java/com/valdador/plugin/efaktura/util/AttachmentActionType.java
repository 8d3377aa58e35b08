package com.valdador.plugin.efaktura.util;

import org.apache.commons.lang3.StringUtils;

/**
 * What is done with a detected non-invoice attachment: add it to the document class named by the
 * action value, or skip it.
 */
public enum AttachmentActionType {

	ADD_TO_ARCHIVE("Dodaj do archiwum"),
	SKIP("Pomin");

	private final String description;

	AttachmentActionType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Matches the enum name or the description ignoring case; null when nothing matches.
	 */
	public static AttachmentActionType getByName(String name) {
		for (AttachmentActionType type : values()) {
			if (StringUtils.equalsIgnoreCase(type.name(), name) || StringUtils.equalsIgnoreCase(type.description, name)) {
				return type;
			}
		}
		return null;
	}
}
