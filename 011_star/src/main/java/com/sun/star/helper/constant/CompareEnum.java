/*
 * Five comparison results numbered 0 to 4; adCompareLessThan is 0, so zero does not mean equal
 * here.
 */
package com.sun.star.helper.constant;

public interface CompareEnum
{

    public final static int adCompareEqual = 1;
    public final static int adCompareGreaterThan = 2;
    public final static int adCompareLessThan = 0;
    public final static int adCompareNotComparable = 4;
    public final static int adCompareNotEqual = 3;
}
