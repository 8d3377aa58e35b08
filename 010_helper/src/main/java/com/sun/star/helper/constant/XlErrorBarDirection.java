/*
 * Two error-bar direction codes, one negative (-4168) and one positive (1).
 */
package com.sun.star.helper.constant;

public interface XlErrorBarDirection
{
    //----- Constant -----
    int xlX                 = -4168;
    int xlY                 = 0x00000001;
}
