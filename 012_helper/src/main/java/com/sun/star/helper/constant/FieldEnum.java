/*
 * Two negative int codes, -1 and -2, grouped under one interface.
 */
package com.sun.star.helper.constant;

public interface FieldEnum
{
    public final static int adDefaultStream = -1;

    public final static int adRecordURL = -2;
}
