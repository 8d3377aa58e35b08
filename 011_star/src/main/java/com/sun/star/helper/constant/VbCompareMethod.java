/*
 * Compare method codes: binary is 0, text is 1 and database is 2.
 */
package com.sun.star.helper.constant;

public interface VbCompareMethod {

    public static final int vbBinaryCompare = 0;

    public static final int vbDatabaseCompare = 2;

    public static final int vbTextCompare = 1;

}
