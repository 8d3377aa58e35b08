/*
 * adUseClient and adUseClientBatch share the value 3, so code cannot tell them apart.
 */
package com.sun.star.helper.constant;

public interface CursorLocationEnum
{

    public final static int adUseClient = 3;
    public final static int adUseClientBatch = 3;
    public final static int adUseNone = 1;
    public final static int adUseServer = 2;
}
