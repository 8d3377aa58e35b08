/*
 * Bit flags combined with bitwise OR; 0 sets no flag.
 */
package com.sun.star.helper.constant;

public interface ADCPROP_UPDATERESYNC_ENUM
{
    public final static int adResyncNone = 0;
    public final static int adResyncAutoIncrement = 1;
    public final static int adResyncConflicts = 2;
    public final static int adResyncUpdates = 4;
    public final static int adResyncInserts = 8;
    /**
     * 15 is 1|2|4|8, with every other flag set.
     */
    public final static int adResyncAll = 15;
}
