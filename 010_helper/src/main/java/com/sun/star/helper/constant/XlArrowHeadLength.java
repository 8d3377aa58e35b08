/*
 * Three length codes; medium is -4138, written as 0xFFFFEFD6 in two's complement.
 */
package com.sun.star.helper.constant;

public interface XlArrowHeadLength
{
	  int xlArrowHeadLengthLong   = 3; // 0x00000003
	  int xlArrowHeadLengthMedium = -4138; // 0xFFFFEFD6
	  int xlArrowHeadLengthShort  = 1; // 0x00000001
}
