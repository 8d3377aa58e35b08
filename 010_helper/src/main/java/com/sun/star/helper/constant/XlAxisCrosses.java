/*
 * Four crossing codes; automatic -4105 and custom -4114 are negative, while maximum 2 and minimum
 * 4 are positive.
 */
package com.sun.star.helper.constant;

public interface XlAxisCrosses
{
	  int xlAxisCrossesAutomatic = -4105; // 0xFFFFEFF7
	  int xlAxisCrossesCustom    = -4114; // 0xFFFFEFEE
	  int xlAxisCrossesMaximum     = 2; // 0x00000002
	  int xlAxisCrossesMinimum     = 4; // 0x00000004
}
