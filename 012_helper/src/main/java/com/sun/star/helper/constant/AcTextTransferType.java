/*
 * Names ten text-transfer codes that fill 0 to 9 with no gaps.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Text Transfer Type Table
 *
 */
public interface AcTextTransferType {

    /**
     * For the delimited and fixed forms, import takes 0 and 1, export takes 2 to 4 including
     * acExportMerge, and link takes 5 and 6. The HTML forms then take 7, 8 and 9 in the same
     * import, export, link order.
     */
    public static final int acExportDelim = 2;
    public static final int acExportFixed = 3;
    public static final int acExportHTML = 8;
    public static final int acExportMerge = 4;
    public static final int acImportDelim = 0;
    public static final int acImportFixed = 1;
    public static final int acImportHTML = 7;
    public static final int acLinkDelim = 5;
    public static final int acLinkFixed = 6;
    public static final int acLinkHTML = 9;

}
