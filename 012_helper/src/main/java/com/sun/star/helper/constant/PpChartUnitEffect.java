package com.sun.star.helper.constant;

/**
 * 	Determines how to perform a build effect for charts. 
 */
public interface PpChartUnitEffect {
	public final static int ppAnimateByCategory = 0x2;
	public final static int ppAnimateByCategoryElements = 0x4;
	public final static int ppAnimateBySeries = 0x1;
	public final static int ppAnimateBySeriesElements = 0x3;
	/**
	 * Mixed reads as -2; odd values animate by series, even values by category.
	 */
	public final static int ppAnimateChartMixed = 0xfffffffe;
}
