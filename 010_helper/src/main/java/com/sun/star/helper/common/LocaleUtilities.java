package com.sun.star.helper.common;

import java.util.Locale;

/**
 * The locale the helper runs in and its country code (the international dialling code, as the
 * country setting of the scripting API counts it).
 */
public class LocaleUtilities {

    private static final String[][] COUNTRY_CODES = {
        {"US", "1"}, {"CA", "2"}, {"NL", "31"}, {"BE", "32"}, {"FR", "33"}, {"ES", "34"},
        {"IT", "39"}, {"CH", "41"}, {"AT", "43"}, {"GB", "44"}, {"DK", "45"}, {"SE", "46"},
        {"NO", "47"}, {"PL", "48"}, {"DE", "49"}, {"PE", "51"}, {"MX", "52"}, {"AR", "54"},
        {"BR", "55"}, {"CL", "56"}, {"VE", "58"}, {"JP", "81"}, {"KR", "82"}, {"CN", "86"},
        {"PT", "351"}, {"IE", "353"}, {"IS", "354"}, {"FI", "358"}, {"CZ", "420"},
        {"SK", "421"}, {"TW", "886"}
    };

    private LocaleUtilities() {
    }

    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    /** The dialling code of the current locale's country; 1 (United States) when unknown. */
    public static int getCountry() {
        String sCountry = getCurrentLocale().getCountry();
        for (int i = 0; i < COUNTRY_CODES.length; i++) {
            if (COUNTRY_CODES[i][0].equals(sCountry))
                return Integer.parseInt(COUNTRY_CODES[i][1]);
        }
        return 1;
    }
}
