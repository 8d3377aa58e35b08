package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Item Layout Table
 *
 */
public interface AcPrintItemLayout{

    /**
     * Only 1953 and 1954 are named here. Other ints have no meaning in this table.
     */
    public static final int acPRHorizontalColumnLayout = 1953;
    public static final int acPRVerticalColumnLayout = 1954;
}
