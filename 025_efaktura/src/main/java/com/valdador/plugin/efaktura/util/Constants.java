/*
 * Shared text and number constants for the plugin. ENTER is the platform line separator read once
 * at class load, and the private constructor stops the class from being instantiated.
 */
package com.valdador.plugin.efaktura.util;

public class Constants {
    public static final String SPACE = " ";
    public static final String ENTER = System.getProperty("line.separator");
    public static final String MESSAGE_ID_SEQUENCE_NAME = "pm_efakt_mailid_seq";
    public static final String INDEX_VALUE_EXTERNAL_SEPARATOR = ";";
    public static final String MERGED_LINES_SEPARATOR = "@PCTMERGEDLINESSEPARATOR@";
    public static final String DEFAULT_MERGED_LINES = "1";

    public static final Integer CONNECT_TIMEOUT = 3600000;

    public static final String END_OF_PAGE = "@EOP@";

    private Constants() {
    }
}
