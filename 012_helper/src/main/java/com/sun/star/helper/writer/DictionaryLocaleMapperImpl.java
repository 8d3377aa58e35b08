package com.sun.star.helper.writer;

import com.sun.star.lang.Locale;

/**
 * Finds the locale of a dictionary given by its language: a language tag ("de-DE", "en_US") or
 * a language name in English ("German", "English (United States)").
 */
public class DictionaryLocaleMapperImpl
{
    private DictionaryLocaleMapperImpl()
    {
    }

    /** The locale, or null when the name is no known language. */
    public static Locale getLocale(String sDictionary)
    {
        String sName = sDictionary.trim();
        java.util.Locale[] aLocales = java.util.Locale.getAvailableLocales();
        for (int i = 0; i < aLocales.length; i++) {
            java.util.Locale aLocale = aLocales[i];
            if (aLocale.getLanguage().length() == 0)
                continue;
            if (aLocale.toLanguageTag().equalsIgnoreCase(sName.replace('_', '-'))
                || aLocale.getDisplayName(java.util.Locale.ENGLISH).equalsIgnoreCase(sName)
                || (aLocale.getCountry().length() == 0
                    && aLocale.getDisplayLanguage(java.util.Locale.ENGLISH).equalsIgnoreCase(sName)))
                return new Locale(aLocale.getLanguage(), aLocale.getCountry(), aLocale.getVariant());
        }
        return null;
    }
}
