/*
 * Names five command-type codes, 1 through 5, with each used once; zero is not among them.
 */
package com.sun.star.helper.constant;

public interface XlCmdType
{
    //----- Constant -----
    int xlCmdCube               = 0x00000001;
    int xlCmdDefault            = 0x00000004;
    int xlCmdList               = 0x00000005;
    int xlCmdSql                = 0x00000002;
    int xlCmdTable              = 0x00000003;
}
