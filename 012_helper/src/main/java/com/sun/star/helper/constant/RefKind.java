package com.sun.star.helper.constant;

/**
 * There are only two values, 0 and 1; TypeLib is 0, the default of an unassigned int.
 */
public interface RefKind
{
    /** specifies a constant.	*/
    public static final int TypeLib   = 0;
    /** specifies a constant.	*/
    public static final int Project   = 1;
}
