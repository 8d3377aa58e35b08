/*
 * Four edition-format codes that are distinct powers of two, 1, 2, 4 and 8, so no two share a bit.
 */
package com.sun.star.helper.constant;

public interface XlEditionFormat
{
    //----- Constant -----
    int xlBIFF          = 0x00000002;
    int xlPICT          = 0x00000001;
    int xlRTF           = 0x00000004;
    int xlVALU          = 0x00000008;
}
