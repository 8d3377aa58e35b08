/*
 * Recordset type codes are the powers of two 1 through 16, one per type: table 1, dynaset 2,
 * snapshot 4, forward-only 8 and dynamic 16.
 */
package com.sun.star.helper.constant;

public interface RecordsetTypeEnum {

    public static final int dbOpenDynamic = 16;

    public static final int dbOpenDynaset = 2;

    public static final int dbOpenForwardOnly = 8;

    public static final int dbOpenSnapshot = 4;

    public static final int dbOpenTable = 1;

}
