/*
 * Eight validation-type codes covering 0 through 7, with each used once. Because 0 is
 * xlValidateInputOnly, zero cannot double as a "no type" marker.
 */
package com.sun.star.helper.constant;

public interface XlDVType
{
    //----- Constant -----
    int xlValidateCustom        = 0x00000007;
    int xlValidateDate          = 0x00000004;
    int xlValidateDecimal       = 0x00000002;
    int xlValidateInputOnly     = 0x00000000;
    int xlValidateList          = 0x00000003;
    int xlValidateTextLength    = 0x00000006;
    int xlValidateTime          = 0x00000005;
    int xlValidateWholeNumber   = 0x00000001;
}
