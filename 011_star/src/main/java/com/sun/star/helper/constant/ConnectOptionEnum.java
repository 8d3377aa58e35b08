/*
 * Two codes: adAsyncConnect is 16 and adConnectUnspecified is -1.
 */
package com.sun.star.helper.constant;

public interface ConnectOptionEnum
{

    public final static int adAsyncConnect = 16;
    public final static int adConnectUnspecified = -1;
}
