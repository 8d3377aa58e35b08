/*
 * Three edit-state codes, 0, 1 and 2; dbEditNone is zero.
 */
package com.sun.star.helper.constant;

public interface EditModeEnum
{

    public final static int dbEditAdd = 2;
    public final static int dbEditInProgress = 1;
    public final static int dbEditNone = 0;
}
