/*
 * Label codes 1 to 3 plus -4142 for none, the same value as xlLineStyleNone.
 */
package com.sun.star.helper.constant;

public interface XlFormulaLabel
{
    //----- Constant -----
    int xlColumnLabels  = 0x00000002;
    int xlMixedLabels   = 0x00000003;
    int xlNoLabels      = -4142;
    int xlRowLabels     = 0x00000001;
}
