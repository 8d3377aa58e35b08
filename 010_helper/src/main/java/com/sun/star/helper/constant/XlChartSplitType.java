/*
 * Four split codes from 1 to 4: position, value, percent value, then custom split.
 */
package com.sun.star.helper.constant;

public interface XlChartSplitType
{
	  int xlSplitByCustomSplit     = 4; // 0x00000004
	  int xlSplitByPercentValue    = 3; // 0x00000003
	  int xlSplitByPosition        = 1; // 0x00000001
	  int xlSplitByValue           = 2; // 0x00000002
}
