package com.sun.star.helper.constant;

/**
 * A structure specifying the Encoding to use for the exported XML file
 *
 */
public interface AcExportXMLEncoding {

    /**
     * UTF-8 is 0, so an int left at its default selects it.
     */
    public static final int acUTF16 = 1;
    public static final int acUTF8 = 0;
}
