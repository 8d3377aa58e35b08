/*
 * Isolation level codes in which pairs of names share a value: adXactBrowse and
 * adXactReadUncommitted are 256, adXactCursorStability and adXactReadCommitted 4096,
 * adXactIsolated and adXactSerializable 1048576.
 */
package com.sun.star.helper.constant;

public interface IsolationLevelEnum
{

    public final static int adXactBrowse = 256;
    public final static int adXactChaos = 16;
    public final static int adXactCursorStability = 4096;
    public final static int adXactIsolated = 1048576;
    public final static int adXactReadCommitted = 4096;
    public final static int adXactReadUncommitted = 256;
    public final static int adXactRepeatableRead = 65536;
    public final static int adXactSerializable = 1048576;
    public final static int adXactUnspecified = -1;
}
