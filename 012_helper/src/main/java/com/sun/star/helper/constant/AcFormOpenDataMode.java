package com.sun.star.helper.constant;

/**
 * A structure specifying Access Form Open Data Mode Table
 *
 */
public interface AcFormOpenDataMode{

    /**
     * Values 0 to 2 match AcOpenDataMode exactly. The -1 entry is extra here.
     */
    public static final int acFormAdd = 0;
    public static final int acFormEdit = 1;
    public static final int acFormPropertySettings = -1;
    public static final int acFormReadOnly = 2;

}
