package com.valdador.plugin.efaktura.util;

import org.apache.commons.lang3.StringUtils;

/**
 * Where the phrase of a template is looked for in a message. The description is the text users
 * enter and see.
 */
public enum TemplatePhraseLocation {

	SUBJECT("Temat"),
	CONTENT("Tresc"),
	ATTACHMENT_NAME("Nazwa zalacznika"),
	ATTACHMENT_CONTENT("Zawartosc zalacznika");

	private final String description;

	TemplatePhraseLocation(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Matches the description ignoring case; null for blank or unknown text.
	 */
	public static TemplatePhraseLocation getByDescription(String description) {
		for (TemplatePhraseLocation location : values()) {
			if (StringUtils.equalsIgnoreCase(location.description, description)) {
				return location;
			}
		}
		return null;
	}
}
