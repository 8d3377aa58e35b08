package com.sun.star.helper.constant;

/**
 * A structure specifying Access Filter Type Table
 *
 */
public interface AcFilterType{

    /**
     * Zero selects the normal filter, so an unset int means normal.
     */
    public static final int acFilterNormal = 0;
    public static final int acServerFilter = 1;

}
