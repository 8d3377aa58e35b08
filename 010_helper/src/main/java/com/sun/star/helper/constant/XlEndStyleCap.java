/*
 * Two end-cap codes, 1 and 2; zero is unassigned.
 */
package com.sun.star.helper.constant;

public interface XlEndStyleCap
{
    //----- Constant -----
    int xlCap               = 0x00000001;
    int xlNoCap             = 0x00000002;
}
