/*
 * A single constant, adGetRowsRest, whose value is -1.
 */
package com.sun.star.helper.constant;

public interface GetRowsOptionEnum
{

    public final static int adGetRowsRest = -1;
}
