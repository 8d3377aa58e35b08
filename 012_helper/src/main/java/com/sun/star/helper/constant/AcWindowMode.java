package com.sun.star.helper.constant;

/**
 * A structure specifying Access Opening Window Mode Table
 *
 */
public interface AcWindowMode{

    /**
     * Zero, the int default, selects acWindowNormal.
     */
    public static final int acDialog = 3;
    public static final int acHidden = 1;
    public static final int acIcon = 2;
    public static final int acWindowNormal = 0;
}
