/*
 * Lock codes 1, 2, 3 and 5; no member uses 0 or 4.
 */
package com.sun.star.helper.constant;

public interface LockTypeEnum
{

    public final static int dbOptimistic = 3;
    public final static int dbOptimisticBatch = 5;
    public final static int dbOptimisticValue = 1;
    public final static int dbPessimistic = 2;
}
