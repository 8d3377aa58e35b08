/*
 * Two codes, 1 for xlCopy and 2 for xlCut; zero is unassigned.
 */
package com.sun.star.helper.constant;

public interface XlCutCopyMode
{
    //----- Constant -----
    int xlCopy      = 0x00000001;
    int xlCut       = 0x00000002;
}
