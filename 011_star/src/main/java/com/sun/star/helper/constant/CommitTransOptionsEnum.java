/*
 * A single option flag, dbForceOSFlush, with value 1.
 */
package com.sun.star.helper.constant;

public interface CommitTransOptionsEnum
{

    public final static int dbForceOSFlush = 1;
}
