/*
 * Four codes 1 through 4, with dbUseDefaultCursor set apart at -1.
 */
package com.sun.star.helper.constant;

public interface CursorDriverEnum
{

    public final static int dbUseClientBatchCursor = 3;
    public final static int dbUseDefaultCursor = -1;
    public final static int dbUseNoCursor = 4;
    public final static int dbUseODBCCursor = 1;
    public final static int dbUseServerCursor = 2;
}
