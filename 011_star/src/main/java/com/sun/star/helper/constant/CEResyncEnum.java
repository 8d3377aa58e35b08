/*
 * Bit flags: each single member is a distinct power of two, and adResyncAll is 15, the OR of all
 * four (1|2|4|8).
 */
package com.sun.star.helper.constant;

public interface CEResyncEnum
{

    public final static int adResyncAll = 15;
    public final static int adResyncAutoIncrement = 1;
    public final static int adResyncConflicts = 2;
    public final static int adResyncInserts = 8;
    public final static int adResyncNone = 0;
    public final static int adResyncUpdates = 4;
}
