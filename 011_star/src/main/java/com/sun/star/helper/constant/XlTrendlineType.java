/*
 * Trendline kind codes mixing two negative values with 3 to 6; no constant uses 1 or 2.
 */
package com.sun.star.helper.constant;

public interface XlTrendlineType
{
    public static final int xlExponential = 5;
    public static final int xlLinear = -4132;
    public static final int xlLogarithmic = -4133;
    public static final int xlMovingAvg = 6;
    public static final int xlPolynomial = 3;
    public static final int xlPower = 4;
}
