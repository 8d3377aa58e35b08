package com.sun.star.helper.constant;

/**
 * A structure specifying Access Data Transfer Type Table
 *
 */
public interface AcDataTransferType{

    /**
     * Entries are listed out of order: import is 0, export 1 and link 2.
     */
    public static final int acExport = 1;
    public static final int acImport = 0;
    public static final int acLink = 2;

}
