package com.sun.star.helper.constant;

/**
 * A structure specifying the data schema to use for the exported XML file
 *
 */
public interface AcExportXMLSchemaFormat {

    /**
     * Zero means no schema, so an int left at its default selects none.
     */
    public static final int acSchemaNone = 0;
    public static final int acSchemaXSD = 1;

}
