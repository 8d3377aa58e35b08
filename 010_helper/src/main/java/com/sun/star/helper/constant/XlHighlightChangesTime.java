/*
 * Three codes from 1 to 3, listed by name rather than by value.
 */
package com.sun.star.helper.constant;

public interface XlHighlightChangesTime
{
    //----- Constant -----
    int xlAllChanges            = 0x00000002;
    int xlNotYetReviewed        = 0x00000003;
    int xlSinceMyLastSave       = 0x00000001;
}
