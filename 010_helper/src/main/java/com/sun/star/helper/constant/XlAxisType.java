/*
 * Three axis codes: category 1, value 2 and series axis 3.
 */
package com.sun.star.helper.constant;

public interface XlAxisType
{
	  int xlCategory   = 1; // 0x00000001
	  int xlSeriesAxis = 3; // 0x00000003
	  int xlValue      = 2; // 0x00000002
}
