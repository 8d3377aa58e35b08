/*
 * Names nine section codes that fill 0 to 8 with no gaps.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Section Table
 *
 */
public interface AcSection{

    public static final int acDetail = 0;
    public static final int acFooter = 2;
    /**
     * Group-level sections pair up from 5, with each level's header one below its footer: level 1
     * is 5 and 6, and level 2 is 7 and 8.
     */
    public static final int acGroupLevel1Footer = 6;
    public static final int acGroupLevel1Header = 5;
    public static final int acGroupLevel2Footer = 8;
    public static final int acGroupLevel2Header = 7;
    public static final int acHeader = 1;
    public static final int acPageFooter = 4;
    public static final int acPageHeader = 3;

}
