package com.sun.star.helper.constant;

/**
 * ppRevisionInfoNone is 0, so an unset int reads as no revision info.
 */
public interface PpRevisionInfo
{
    /** specifies a constant.	*/
    public static final int ppRevisionInfoNone   = 0;
    /** specifies a constant.	*/
    public static final int ppRevisionInfoMerged   = 2;
    /** specifies a constant.	*/
    public static final int ppRevisionInfoBaseline   = 1;
}
