package com.sun.star.helper.constant;

/**
 * Indices run 5 through 12 without gaps, so a loop from xlDiagonalDown to xlInsideHorizontal
 * visits every border. No border takes 1 to 4.
 */
public interface XlBordersIndex
{
	  int xlDiagonalDown = 5; // 0x00000005
	  int xlDiagonalUp   = 6; // 0x00000006
	  int xlEdgeBottom   = 9; // 0x00000009
	  int xlEdgeLeft     = 7; // 0x00000007
	  int xlEdgeRight    = 10; // 0x0000000A
	  int xlEdgeTop      = 8; // 0x00000008
	  int xlInsideHorizontal = 12; // 0x0000000C
	  int xlInsideVertical = 11; // 0x0000000B
}
