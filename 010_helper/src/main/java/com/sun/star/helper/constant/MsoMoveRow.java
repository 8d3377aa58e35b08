package com.sun.star.helper.constant;

/**
 * Specifies the direction in which to move a row in a query.
 */
public interface MsoMoveRow {
    /**
     * First record of the query.
     */
    int msoMoveRowFirst = -4;
    /**
     * The specified row number.
     */
    int msoMoveRowNbr = -1;
    /**
     * Next record of the query.
     */
    int msoMoveRowNext = -2;
    /**
     * Previous record of the query.
     */
    int msoMoveRowPrev = -3;
}
