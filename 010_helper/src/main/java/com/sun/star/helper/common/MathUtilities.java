package com.sun.star.helper.common;

/**
 * Number formatting for Basic-like text.
 */
public class MathUtilities {

    private MathUtilities() {
    }

    /** A whole number prints without a fractional part: 7.0 gives "7", 7.5 gives "7.5". */
    public static String convertDoubleToStringWithoutDot(double d) {
        if (NumericalHelper.representsIntegerNumber(d) && Math.abs(d) < Long.MAX_VALUE)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }
}
