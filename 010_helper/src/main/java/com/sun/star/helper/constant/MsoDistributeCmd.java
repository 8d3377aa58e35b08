package com.sun.star.helper.constant;

/**
*<p> specifies how shapes will be distributed along the x-axis or y-axis.</p>
*<p>It contains the following constant values:
*<br><b>MsoDistributeCmd.msoDistributeHorizontally =  0</b>
*<br><b>MsoDistributeCmd.msoDistributeVertically =  1</b>
*/
public interface MsoDistributeCmd {
    /**
     * Horizontally is 0, so an unset int field selects horizontal distribution.
     */
    public static final int msoDistributeHorizontally = 0;
    public static final int msoDistributeVertically = 1;
}
