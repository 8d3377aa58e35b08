package com.sun.star.helper.constant;

/**
 * A structure specifying the Import data Option to use for the imported XML file
 *
 */
public interface AcImportXMLOption {

    /**
     * Zero is structure only. Appending data needs the explicit value 2.
     */
    public static final int acAppendData = 2;
    public static final int acStructureAndData = 1;
    public static final int acStructureOnly = 0;

}
