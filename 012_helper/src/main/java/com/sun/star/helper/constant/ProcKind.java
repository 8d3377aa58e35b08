package com.sun.star.helper.constant;

/**
 * Values 0 to 3; Proc is 0, so an unset int reads as Proc.
 */
public interface ProcKind
{
    /** specifies a constant.	*/
    public static final int Proc   = 0;
    /** specifies a constant.	*/
    public static final int Let   = 1;
    /** specifies a constant.	*/
    public static final int Set   = 2;
    /** specifies a constant.	*/
    public static final int Get   = 3;
}
