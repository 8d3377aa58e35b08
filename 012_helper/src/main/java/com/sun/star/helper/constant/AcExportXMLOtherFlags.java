package com.sun.star.helper.constant;

/**
 * A structure specifying the other flags for exporting the XML file
 *
 */
public interface AcExportXMLOtherFlags {

    /**
     * The values are distinct powers of two, so they combine with |. For example, acEmbedSchema |
     * acRunFromServer is 5.
     */
    public static final int acEmbedSchema = 1;
    public static final int acExcludePrimaryKeyAndIndexes = 2;
    public static final int acLiveReportSource = 8;
    public static final int acPersistReportML = 16;
    public static final int acRunFromServer = 4;

}
