package com.sun.star.helper.constant;

/**
 * The top byte is below 0x80, so the packed code stays positive as a signed int.
 */
public interface XlCreator
{
    //----- Constant -----
    int xlCreatorCode       = 0x5843454c; // four-character code "XCEL"
}
