package com.sun.star.helper.calc;

public class CalcUtilities
{
	/**
	 * This is the conversion factor to convert points (1/72 inch) into hundredth of millimeter (respectively 1/100 mm).
	 */
	private final static double conversionFactor = 35.27778;

	/**
	 * Converts points into hundredths of a millimeter.
	 * @param points
	 */
	public static int pointsToHundredthsMillimeter( double points )
	{
		// One point is 25.4/72 mm, about 35.27778 hundredths of a millimetre. The cast truncates
		// toward zero, so 10 pt gives 352.7778, which becomes 352.
		return (int)( points * conversionFactor );
	}


	/**
	 * Converts hundredths of a millimeter into points.
	 * @param hundredthsMillimeter
	 */
	public static double hundredthsMillimeterToPoints( int hundredthsMillimeter )
	{
		// Not an exact inverse because of truncation: 352 gives about 9.978 pt.
		return ((double)hundredthsMillimeter) / conversionFactor;
	}
}
