package com.sun.star.helper.constant;

/**
 * A structure specifying Access Open Data Mode Table
 *
 */
public interface AcOpenDataMode{

    /**
     * Same 0 to 2 values as AcFormOpenDataMode, without its -1 entry.
     */
    public static final int acAdd = 0;
    public static final int acEdit = 1;
    public static final int acReadOnly = 2;
}
