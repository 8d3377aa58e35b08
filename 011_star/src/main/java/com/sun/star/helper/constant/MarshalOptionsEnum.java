/*
 * Two codes; adMarshalAll is 0, the default int value.
 */
package com.sun.star.helper.constant;

public interface MarshalOptionsEnum
{

    public final static int adMarshalAll = 0;
    public final static int adMarshalModifiedOnly = 1;
}
