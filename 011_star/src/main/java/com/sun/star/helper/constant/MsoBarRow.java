/*
 * Bar row codes: the first row is 0 and the last row is -1.
 */
package com.sun.star.helper.constant;

public interface MsoBarRow {

    public static final int msoBarRowFirst = 0;

    public static final int msoBarRowLast = -1;

}
