package com.sun.star.helper.constant;

/**
 * A structure specifying Access Find Field Table
 *
 */
public interface AcFindField{

    /**
     * -1 selects the current field and 0 all fields. Other values have no name here.
     */
    public static final int acAll = 0;
    public static final int acCurrent = -1;

}
