// Stands in for the workflow host's API (the host itself can't be had): the translator the host hands to
// components, for the language of the user they run for.
package com.valdador.pwfl.translation;

import java.util.Locale;

public class Translator {

	private final Locale locale;

	public Translator(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}
}
