/*
 * Four codes using each of 0 through 3 once; 0 is xlHtmlStatic, not an unset marker.
 */
package com.sun.star.helper.constant;

public interface XlHtmlType
{
    //----- Constant -----
    int xlHtmlCalc          = 0x00000001;
    int xlHtmlChart         = 0x00000003;
    int xlHtmlList          = 0x00000002;
    int xlHtmlStatic        = 0x00000000;
}
