/*
 * Names object-kind codes as int constants in the range -1 to 10.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Data Object Type Table
 *
 */
public interface AcDataObjectType {

    /**
     * This is the only negative code, and 3 to 6 and 8 within the range have no name.
     */
    public static final int acActiveDataObject = -1;
    public static final int acDataForm = 2;
    public static final int acDataFunction = 10;
    public static final int acDataQuery = 1;
    public static final int acDataServerView = 7;
    public static final int acDataStoredProcedure = 9;
    public static final int acDataTable = 0;

}
