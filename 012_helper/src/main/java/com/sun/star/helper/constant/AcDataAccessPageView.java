package com.sun.star.helper.constant;

/**
 * A structure specifying Access Page View Table
 *
 */
public interface AcDataAccessPageView{

    /**
     * Browse is 0 and design 1, the same order as normal and design in AcView.
     */
    public static final int acDataAccessPageBrowse = 0;
    public static final int acDataAccessPageDesign = 1;

}
