/*
 * Error-bar inclusion codes 1 to 3 plus -4142 for none, the same value as xlLineStyleNone.
 */
package com.sun.star.helper.constant;

public interface XlErrorBarInclude
{
    //----- Constant -----
    int xlErrorBarIncludeBoth           = 0x00000001;
    int xlErrorBarIncludeMinusValues    = 0x00000003;
    int xlErrorBarIncludeNone           = -4142;
    int xlErrorBarIncludePlusValues     = 0x00000002;
}
