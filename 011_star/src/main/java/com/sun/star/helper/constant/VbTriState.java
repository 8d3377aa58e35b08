/*
 * Three-state codes where vbTrue is -1, all bits set, not 1.
 */
package com.sun.star.helper.constant;

public interface VbTriState
{
    public static final int vbFalse = 0;
    public static final int vbTrue = -1;
    public static final int vbUseDefault = -2;
}
