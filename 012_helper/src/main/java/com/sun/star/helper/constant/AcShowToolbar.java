package com.sun.star.helper.constant;

/**
 * A structure specifying Access Show Toolbar Table
 *
 */
public interface AcShowToolbar{

    /**
     * Yes is 0 and no is 2, so zero selects acToolbarYes.
     */
    public static final int acToolbarNo = 2;
    public static final int acToolbarWhereApprop = 1;
    public static final int acToolbarYes = 0;

}
