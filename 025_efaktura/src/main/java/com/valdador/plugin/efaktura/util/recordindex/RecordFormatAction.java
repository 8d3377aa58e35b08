package com.valdador.plugin.efaktura.util.recordindex;

import org.apache.commons.lang3.StringUtils;

/**
 * How the lines of one table record are reduced to one index value.
 */
public enum RecordFormatAction {

	JOIN_LINES,
	ADD_LINES,
	MAX_VALUE,
	MIN_VALUE;

	/**
	 * Matches the name ignoring case; JOIN_LINES for blank or unknown names.
	 */
	public static RecordFormatAction getByName(String name) {
		for (RecordFormatAction action : values()) {
			if (StringUtils.equalsIgnoreCase(action.name(), name)) {
				return action;
			}
		}
		return JOIN_LINES;
	}
}
