/*
 * Two filter-action codes, 1 and 2; zero is unassigned.
 */
package com.sun.star.helper.constant;

public interface XlFilterAction
{
    //----- Constant -----
    int xlFilterCopy            = 0x00000002;
    int xlFilterInPlace         = 0x00000001;
}
