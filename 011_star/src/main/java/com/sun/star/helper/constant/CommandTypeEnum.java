/*
 * Command kind codes: 1, 2, 4, 8, 256 and 512 are distinct powers of two, and adCmdUnspecified is
 * -1.
 */
package com.sun.star.helper.constant;

public interface CommandTypeEnum
{

    public final static int adCmdFile = 256;
    public final static int adCmdStoredProc = 4;
    public final static int adCmdTable = 2;
    public final static int adCmdTableDirect = 512;
    public final static int adCmdText = 1;
    public final static int adCmdUnknown = 8;
    public final static int adCmdUnspecified = -1;
}
