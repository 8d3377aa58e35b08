package com.valdador.plugin.efaktura.util;

import org.apache.commons.lang3.StringUtils;

/**
 * EDI formats that can be converted to PDF, each with the name of its parser bean.
 */
public enum EdiType {

	UN_EDIFACT_D96A("UN/EDIFACT D96A", "unEdifactD96AEdiToSegmentsParser");

	private final String description;
	private final String parserBeanName;

	EdiType(String description, String parserBeanName) {
		this.description = description;
		this.parserBeanName = parserBeanName;
	}

	public String getDescription() {
		return description;
	}

	public String getParserBeanName() {
		return parserBeanName;
	}

	/**
	 * Matches the enum name or the description ignoring case; null when nothing matches.
	 */
	public static EdiType getByName(String name) {
		for (EdiType ediType : values()) {
			if (StringUtils.equalsIgnoreCase(ediType.name(), name) || StringUtils.equalsIgnoreCase(ediType.description, name)) {
				return ediType;
			}
		}
		return null;
	}
}
