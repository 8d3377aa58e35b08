/*
 * Cursor type codes 0 to 3 plus adOpenUnspecified at -1; adOpenForwardOnly is the zero value.
 */
package com.sun.star.helper.constant;

public interface CursorTypeEnum
{

    public final static int adOpenDynamic = 2;
    public final static int adOpenForwardOnly = 0;
    public final static int adOpenKeyset = 1;
    public final static int adOpenStatic = 3;
    public final static int adOpenUnspecified = -1;
}
