/*
 * Three selection codes; 0 is xlNoRestrictions, while -4142 is the same none value as
 * xlLineStyleNone.
 */
package com.sun.star.helper.constant;

public interface XlEnableSelection
{
    //----- Constant -----
    int xlNoRestrictions    = 0x00000000;
    int xlNoSelection       = -4142;
    int xlUnlockedCells     = 0x00000001;
}
