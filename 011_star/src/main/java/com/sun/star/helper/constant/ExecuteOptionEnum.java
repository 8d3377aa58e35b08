/*
 * The flags 16, 32, 64 and 128 are distinct bits that combine by OR; adOptionUnspecified is -1,
 * which in two's complement has every bit set.
 */
package com.sun.star.helper.constant;

public interface ExecuteOptionEnum
{

    public final static int adAsyncExecute = 16;
    public final static int adAsyncFetch = 32;
    public final static int adAsyncFetchNonBlocking = 64;
    public final static int adExecuteNoRecords = 128;
    public final static int adOptionUnspecified = -1;
}
