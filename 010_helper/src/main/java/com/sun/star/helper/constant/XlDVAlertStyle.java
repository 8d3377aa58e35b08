/*
 * Three alert-style codes from 1 to 3, listed by name, so xlValidAlertInformation (3) comes first.
 */
package com.sun.star.helper.constant;

public interface XlDVAlertStyle
{
    //----- Constant -----
    int xlValidAlertInformation     = 0x00000003;
    int xlValidAlertStop            = 0x00000001;
    int xlValidAlertWarning         = 0x00000002;
}
