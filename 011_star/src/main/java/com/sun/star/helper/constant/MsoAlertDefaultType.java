/*
 * Zero-based positions: msoAlertDefaultFirst is 0 and msoAlertDefaultFifth is 4, so Third maps to
 * 2.
 */
package com.sun.star.helper.constant;

public interface MsoAlertDefaultType
{

    public final static int msoAlertDefaultFifth = 4;
    public final static int msoAlertDefaultFirst = 0;
    public final static int msoAlertDefaultFourth = 3;
    public final static int msoAlertDefaultSecond = 1;
    public final static int msoAlertDefaultThird = 2;
}
