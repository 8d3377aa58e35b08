/*
 * Two flag bits, 1 and 8, which OR together to 9.
 */
package com.sun.star.helper.constant;

public interface IdleEnum
{

    public final static int dbFreeLocks = 1;
    public final static int dbRefreshCache = 8;
}
