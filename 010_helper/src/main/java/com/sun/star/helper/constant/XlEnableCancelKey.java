/*
 * Three cancel-key codes from 0 to 2, where 0 is xlDisabled.
 */
package com.sun.star.helper.constant;

public interface XlEnableCancelKey
{
    //----- Constant -----
    int xlDisabled          = 0x00000000;
    int xlErrorHandler      = 0x00000002;
    int xlInterrupt         = 0x00000001;
}
