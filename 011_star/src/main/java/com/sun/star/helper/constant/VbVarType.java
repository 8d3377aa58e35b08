/*
 * Int type codes for variant values, 0 to 36, plus the separate vbArray bit.
 */
package com.sun.star.helper.constant;

public interface VbVarType
{
    /**
     * 8192 is above every other code here, so it can be added to one: 8192 + vbString (8) gives
     * 8200, and 8200 & 8191 gives back 8.
     */
    public static final int vbArray = 8192;
    public static final int vbBoolean = 11;
    public static final int vbByte = 17;
    public static final int vbCurrency = 6;
    public static final int vbDataObject = 13;
    public static final int vbDate = 7;
    public static final int vbDecimal = 14;
    public static final int vbDouble = 5;
    /**
     * Uninitialized
     */
    public static final int vbEmpty = 0;
    public static final int vbError = 10;
    public static final int vbInteger = 2;
    public static final int vbLong = 3;
    /**
     * Contains no valid data
     */
    public static final int vbNull = 1;
    public static final int vbObject = 9;
    public static final int vbSingle = 4;
    public static final int vbString = 8;
    public static final int vbUserDefinedType = 36;
    /** Variant only used with an array type. */
    public static final int vbVariant = 12;
}
