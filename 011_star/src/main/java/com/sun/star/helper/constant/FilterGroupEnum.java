/*
 * Filter codes 0 to 5, each used once; adFilterNone is 0, the default value of an int field.
 */
package com.sun.star.helper.constant;

public interface FilterGroupEnum
{

    public final static int adFilterAffectedRecords = 2;
    public final static int adFilterConflictingRecords = 5;
    public final static int adFilterFetchedRecords = 3;
    public final static int adFilterNone = 0;
    public final static int adFilterPendingRecords = 1;
    public final static int adFilterPredicate = 4;
}
