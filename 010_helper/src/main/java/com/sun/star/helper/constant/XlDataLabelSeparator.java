/*
 * A single constant; no other separator value is defined here.
 */
package com.sun.star.helper.constant;

public interface XlDataLabelSeparator
{
    //----- Constant -----
    int xlDataLabelSeparatorDefault         = 0x00000001;
}
