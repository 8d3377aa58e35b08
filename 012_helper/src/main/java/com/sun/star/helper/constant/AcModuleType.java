package com.sun.star.helper.constant;

/**
 * A structure specifying Access Module Type Table
 *
 */
public interface AcModuleType {

    /**
     * Zero, the int default, selects acStandardModule.
     */
    public static final int acClassModule = 1;
    public static final int acStandardModule = 0;

}
