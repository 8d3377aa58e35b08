/*
 * Five arrowhead style codes: 2 to 5 for open, closed and their double forms, and -4142
 * (0xFFFFEFD2) for none.
 */
package com.sun.star.helper.constant;

public interface XlArrowHeadStyle
{
	  int xlArrowHeadStyleClosed        = 3; // 0x00000003
	  int xlArrowHeadStyleDoubleClosed  = 5; // 0x00000005
	  int xlArrowHeadStyleDoubleOpen    = 4; // 0x00000004
	  int xlArrowHeadStyleNone        = -4142; // 0xFFFFEFD2
	  int xlArrowHeadStyleOpen          = 2; // 0x00000002
}
