/*
 * Names ten column data-type codes using each of 1 through 10 once, so the code minus one can
 * index a ten-slot array; xlGeneralFormat is 1, which gives index 0.
 */
package com.sun.star.helper.constant;

public interface XlColumnDataType
{
    //----- Constant -----
    int xlDMYFormat             = 0x00000004;
    int xlDYMFormat             = 0x00000007;
    int xlEMDFormat             = 0x0000000a;
    int xlGeneralFormat         = 0x00000001;
    int xlMDYFormat             = 0x00000003;
    int xlMYDFormat             = 0x00000006;
    int xlSkipColumn            = 0x00000009;
    int xlTextFormat            = 0x00000002;
    int xlYDMFormat             = 0x00000008;
    int xlYMDFormat             = 0x00000005;
}
