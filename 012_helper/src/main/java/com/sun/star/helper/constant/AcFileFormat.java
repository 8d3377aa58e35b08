/*
 * Names file-format codes with the values 2 and 7 to 10, so 0, 1 and 3 to 6 have no constant.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access File Format Table
 *
 */
public interface AcFileFormat{

    public static final int acFileFormatAccess2 = 2;
    public static final int acFileFormatAccess2000 = 9;
    public static final int acFileFormatAccess2002 = 10;
    public static final int acFileFormatAccess95 = 7;
    public static final int acFileFormatAccess97 = 8;

}
