package com.sun.star.helper.constant;

/**
 * A structure specifying Access Export XML Complex Data Object Type
 *
 */
public interface AcExportXMLObjectType {

    /**
     * Each value equals the AcObjectType code of the same kind, for example report 3 and stored
     * procedure 9.
     */
    public static final int acExportForm = 2;
    public static final int acExportFunction = 10;
    public static final int acExportQuery = 1;
    public static final int acExportReport = 3;
    public static final int acExportServerView = 7;
    public static final int acExportStoredProcedure = 9;
    public static final int acExportTable = 0;

}
