/*
 * Reason codes 1 through 15, each used once with no gaps, so an array of length 16 indexed by
 * value covers them all with slot 0 unused. The move reasons sit at 10 and 12 to 15, with
 * adRsnFirstChange at 11 between them.
 */
package com.sun.star.helper.constant;

public interface EventReasonEnum
{

    public final static int adRsnAddNew = 1;
    public final static int adRsnClose = 9;
    public final static int adRsnDelete = 2;
    public final static int adRsnFirstChange = 11;
    public final static int adRsnMove = 10;
    public final static int adRsnMoveFirst = 12;
    public final static int adRsnMoveLast = 15;
    public final static int adRsnMoveNext = 13;
    public final static int adRsnMovePrevious = 14;
    public final static int adRsnRequery = 7;
    public final static int adRsnResynch = 8;
    public final static int adRsnUndoAddNew = 5;
    public final static int adRsnUndoDelete = 6;
    public final static int adRsnUndoUpdate = 4;
    public final static int adRsnUpdate = 3;
}
