/*
 * Visibility codes -1, 0 and 2; no constant here uses 1.
 */
package com.sun.star.helper.constant;

public interface XlSheetVisibility
{
    public static final int xlSheetHidden = 0;
    public static final int xlSheetVeryHidden = 2;
    public static final int xlSheetVisible = -1;
}
