/*
 * Names six record-movement codes that fill 0 to 5, with acPrevious at 0 and acNext at 1.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Record Table
 *
 */
public interface AcRecord{

    public static final int acFirst = 2;
    public static final int acGoTo = 4;
    public static final int acLast = 3;
    public static final int acNewRec = 5;
    public static final int acNext = 1;
    public static final int acPrevious = 0;

}
