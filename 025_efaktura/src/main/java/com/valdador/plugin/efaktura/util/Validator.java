package com.valdador.plugin.efaktura.util;

import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Checks of the template forms' fields.
 */
public class Validator {

	/**
	 * A "*@domain" entry stands for every sender of the domain.
	 */
	private static final Pattern EMAIL_PATTERN = Pattern.compile("^([A-Za-z0-9._%+'-]+|\\*)@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	private Validator() {
	}

	/**
	 * Null, empty, or a single blank entry count as no addresses.
	 */
	public static boolean hasEmails(String[] emails) {
		return !ArrayUtils.isEmpty(emails) && !(emails.length == 1 && StringUtils.isBlank(emails[0]));
	}

	/**
	 * Addresses are compared ignoring case.
	 */
	public static boolean hasNoDuplications(List<String> emails) {
		HashSet<String> seen = new HashSet<>();
		for (String email : emails) {
			if (!seen.add(StringUtils.lowerCase(StringUtils.trim(email)))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
	}

	/**
	 * A phrase and its location are given together or not at all.
	 */
	public static boolean isPhraseValid(String phrase, String phraseLocation) {
		return StringUtils.isBlank(phrase) == StringUtils.isBlank(phraseLocation);
	}

	public static boolean isPhraseLocationValid(String phraseLocation) {
		return TemplatePhraseLocation.getByDescription(phraseLocation) != null;
	}

	public static boolean isPriorityValid(String priority) {
		try {
			Integer.parseInt(priority.trim());
			return true;
		} catch (NumberFormatException exception) {
			return false;
		}
	}
}
