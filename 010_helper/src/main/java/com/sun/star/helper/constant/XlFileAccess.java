/*
 * Two file-access codes, 2 and 3; 0 and 1 are unassigned.
 */
package com.sun.star.helper.constant;

public interface XlFileAccess
{
    //----- Constant -----
    int xlReadOnly          = 0x00000003;
    int xlReadWrite         = 0x00000002;
}
