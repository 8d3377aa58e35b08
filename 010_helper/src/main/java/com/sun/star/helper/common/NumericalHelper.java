package com.sun.star.helper.common;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;

/**
 * Checks and conversions of the values scripts pass in: numbers of any width, booleans, strings
 * and arrays, possibly wrapped in an Any. A void Any and null count as "not given".
 */
public class NumericalHelper {

    private NumericalHelper() {
    }

    /** Unwraps an Any; other objects are returned as they are. */
    private static Object unwrap(Object o) {
        while (o instanceof Any) {
            o = ((Any) o).getObject();
        }
        return o;
    }

    /** False for null and a void Any, true for every other value. */
    public static boolean isValid(Object o) {
        return o != null && !AnyConverter.isVoid(o);
    }

    /** True for byte, short, int and long values. */
    public static boolean isInteger(Object o) {
        o = unwrap(o);
        return o instanceof Byte || o instanceof Short || o instanceof Integer || o instanceof Long;
    }

    /** True for float and double values. */
    public static boolean isRealNumber(Object o) {
        o = unwrap(o);
        return o instanceof Float || o instanceof Double;
    }

    /** True for every numerical value; strings are not numerical. */
    public static boolean isNumerical(Object o) {
        return isInteger(o) || isRealNumber(o);
    }

    /** True when the double has no fractional part. */
    public static boolean representsIntegerNumber(double d) {
        return !Double.isInfinite(d) && d == Math.floor(d);
    }

    public static double toDouble(Object o) throws IllegalArgumentException {
        o = unwrap(o);
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Boolean) {
            return ((Boolean) o).booleanValue() ? -1 : 0;
        }
        if (o instanceof String) {
            try {
                return Double.parseDouble(((String) o).trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("not a number: " + o);
            }
        }
        throw new IllegalArgumentException("not a number: " + o);
    }

    /** Fractions are rounded to the nearest whole number. */
    public static long toLong(Object o) throws IllegalArgumentException {
        Object u = unwrap(o);
        if (isInteger(u)) {
            return ((Number) u).longValue();
        }
        return Math.round(toDouble(u));
    }

    public static int toInt(Object o) throws IllegalArgumentException {
        return (int) toLong(o);
    }

    /** The default is returned for a value not given or not convertible. */
    public static int toInt(Object o, int nDefault) {
        if (!isValid(o)) {
            return nDefault;
        }
        try {
            return toInt(o);
        } catch (IllegalArgumentException e) {
            return nDefault;
        }
    }

    public static int toInt(String s) throws IllegalArgumentException {
        return toInt((Object) s);
    }

    public static short toShort(Object o) throws IllegalArgumentException {
        return (short) toLong(o);
    }

    public static byte toByte(Object o) throws IllegalArgumentException {
        return (byte) toLong(o);
    }

    public static float toFloat(Object o) throws IllegalArgumentException {
        return (float) toDouble(o);
    }

    /** Booleans as they are, numbers: non-zero is true, strings "true"/"false". */
    public static boolean toBoolean(Object o) throws IllegalArgumentException {
        o = unwrap(o);
        if (o instanceof Boolean) {
            return ((Boolean) o).booleanValue();
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue() != 0;
        }
        if (o instanceof String) {
            String s = ((String) o).trim();
            if (s.equalsIgnoreCase("true")) {
                return true;
            }
            if (s.equalsIgnoreCase("false")) {
                return false;
            }
        }
        throw new IllegalArgumentException("not a boolean: " + o);
    }

    /** The default is returned for a value not given or not convertible. */
    public static boolean toBoolean(Object o, boolean bDefault) {
        if (!isValid(o)) {
            return bDefault;
        }
        try {
            return toBoolean(o);
        } catch (IllegalArgumentException e) {
            return bDefault;
        }
    }

    /** A value that can't be converted raises Basic error 13 (type mismatch). */
    public static boolean toBooleanWithErrorMessage(Object o) throws BasicErrorException {
        try {
            return toBoolean(o);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(13, "");
            return false;
        }
    }

    /**
     * Maps a constant to a boolean: nTrue gives true, nFalse gives false, a value not given gives
     * the default, and anything else raises Basic error 5.
     */
    public static boolean toBooleanWithErrorMessage(Object o, int nTrue, int nFalse, boolean bDefault)
        throws BasicErrorException {
        if (!isValid(o)) {
            return bDefault;
        }
        int n = toIntWithErrorMessage(o);
        if (n == nTrue) {
            return true;
        }
        if (n != nFalse) {
            DebugHelper.exception(5, "");
        }
        return false;
    }

    /** A value that can't be converted raises Basic error 13 (type mismatch). */
    public static int toIntWithErrorMessage(Object o) throws BasicErrorException {
        try {
            return toInt(o);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(13, "");
            return 0;
        }
    }

    /** As toIntWithErrorMessage(Object); a value not given gives the default. */
    public static int toIntWithErrorMessage(Object o, int nDefault) throws BasicErrorException {
        if (!isValid(o)) {
            return nDefault;
        }
        return toIntWithErrorMessage(o);
    }

    /** Strings as they are; numbers and booleans as their text, whole numbers without fraction. */
    public static String toString(Object o) throws IllegalArgumentException {
        o = unwrap(o);
        if (o instanceof String) {
            return (String) o;
        }
        if (isInteger(o) || o instanceof Boolean) {
            return o.toString();
        }
        if (o instanceof Number) {
            double d = ((Number) o).doubleValue();
            return representsIntegerNumber(d) ? String.valueOf((long) d)
                : o instanceof Float ? String.valueOf(((Float) o).floatValue()) : String.valueOf(d);
        }
        throw new IllegalArgumentException("not a string: " + o);
    }

    /** The default is returned for a value not given or not convertible. */
    public static String toString(Object o, String sDefault) {
        if (!isValid(o)) {
            return sDefault;
        }
        try {
            return toString(o);
        } catch (IllegalArgumentException e) {
            return sDefault;
        }
    }

    /** A value that can't be converted raises Basic error 13 (type mismatch). */
    public static String toStringWithErrorMessage(Object o) throws BasicErrorException {
        try {
            return toString(o);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(13, "");
            return null;
        }
    }

    /** Each element of an array (Object[] or a primitive array) converted to int. */
    public static int[] toIntArray(Object o) throws IllegalArgumentException {
        o = unwrap(o);
        if (o == null || !o.getClass().isArray()) {
            throw new IllegalArgumentException("not an array: " + o);
        }
        int[] a = new int[java.lang.reflect.Array.getLength(o)];
        for (int i = 0; i < a.length; i++) {
            a[i] = toInt(java.lang.reflect.Array.get(o, i));
        }
        return a;
    }

    /** Each element of an array converted to a string. */
    public static String[] toStringArray(Object o) throws IllegalArgumentException {
        o = unwrap(o);
        if (o == null || !o.getClass().isArray()) {
            throw new IllegalArgumentException("not an array: " + o);
        }
        String[] a = new String[java.lang.reflect.Array.getLength(o)];
        for (int i = 0; i < a.length; i++) {
            a[i] = toString(java.lang.reflect.Array.get(o, i));
        }
        return a;
    }

    private static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
    private static final String[] ROMAN_DIGITS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

    /** The number in upper case Roman numerals: 4 gives "IV"; 0 and less give "". */
    public static String getRomanEquivalent(int n) {
        StringBuffer sRoman = new StringBuffer();
        for (int i = 0; i < ROMAN_VALUES.length; i++) {
            while (n >= ROMAN_VALUES[i]) {
                sRoman.append(ROMAN_DIGITS[i]);
                n -= ROMAN_VALUES[i];
            }
        }
        return sRoman.toString();
    }
}
