package com.sun.star.helper.common;

/**
 * Holds a length and converts between points (1/72 inch) and 1/100 mm, the unit of the office
 * API. One point is 2540/72 hundredths of a millimeter.
 */
public class Millimeter {

    private static final double HUNDREDTHS_MM_PER_POINT = 2540.0 / 72.0;

    /** The length in 1/100 mm; a new Millimeter holds 0. */
    private double m_dHundredthsOfOneMillimeter = 0;

    public Millimeter() {
    }

    public void setInHundredthsOfOneMillimeter(int nValue) {
        m_dHundredthsOfOneMillimeter = nValue;
    }

    public void setInHundrethsOfOneMillimeter(int nValue) {
        setInHundredthsOfOneMillimeter(nValue);
    }

    public void setInPoints(double dPoints) {
        m_dHundredthsOfOneMillimeter = dPoints * HUNDREDTHS_MM_PER_POINT;
    }

    public double getInHundredthsOfOneMillimeter() {
        return m_dHundredthsOfOneMillimeter;
    }

    public double getInHundrethsOfOneMillimeter() {
        return getInHundredthsOfOneMillimeter();
    }

    public double getInPoints() {
        return m_dHundredthsOfOneMillimeter / HUNDREDTHS_MM_PER_POINT;
    }

    /** Points to 1/100 mm, rounded to the nearest whole number. */
    public static int getInHundredthsOfOneMillimeter(double dPoints) {
        return (int) Math.round(dPoints * HUNDREDTHS_MM_PER_POINT);
    }

    /** 1/100 mm to points. */
    public static double getInPoints(int nHundredthsOfOneMillimeter) {
        return nHundredthsOfOneMillimeter / HUNDREDTHS_MM_PER_POINT;
    }
}
