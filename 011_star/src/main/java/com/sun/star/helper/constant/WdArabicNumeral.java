package com.sun.star.helper.constant;

/**
 * wdNumeralSystem is 3 = 1|2 but names its own choice, so compare with == and not with masks.
 */
public interface WdArabicNumeral
{
    public static final int wdNumeralArabic = 0;
    /**
     * Follows the direction of the context in which the numeral appears.
     */
    public static final int wdNumeralContext = 2;
    public static final int wdNumeralHindi = 1;
    /**
     * Uses the numeral shape that was used in the version of Windows that was originally installed on the user's computer: either Arabic or
     * Hindi.
     */
    public static final int wdNumeralSystem = 3;
}
