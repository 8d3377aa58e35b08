/*
 * Paste type codes. The negative and small positive values are mixed and not contiguous, so they
 * are compared one by one, never as a range.
 */
package com.sun.star.helper.constant;

/**
 * What part of the copied range is pasted.
 */
public interface XlPasteType
{
    //----- Constant -----
    int xlPasteAll                      = -4104;
    int xlPasteAllExceptBorders         = 7;
    int xlPasteColumnWidths             = 8;
    int xlPasteComments                 = -4144;
    int xlPasteFormats                  = -4122;
    int xlPasteFormulas                 = -4123;
    int xlPasteFormulasAndNumberFormats = 11;
    int xlPasteValidation               = 6;
    int xlPasteValues                   = -4163;
    int xlPasteValuesAndNumberFormats   = 12;
}
