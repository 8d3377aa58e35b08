/*
 * Status codes 1 to 5, each used once; none is 0, so an unset int field matches no member.
 */
package com.sun.star.helper.constant;

public interface EventStatusEnum
{

    public final static int adStatusCancel = 4;
    public final static int adStatusCantDeny = 3;
    public final static int adStatusErrorsOccurred = 2;
    public final static int adStatusOK = 1;
    public final static int adStatusUnwantedEvent = 5;
}
