package com.sun.star.helper.constant;

/**
 * Sides 1, end 2 and front 4 are single bits, and every other value is their OR. For example,
 * xlFrontSides 5 = 4 | 1 and xlAllFaces 7 = 1 | 2 | 4.
 */
public interface XlChartPicturePlacement
{
	  int xlAllFaces     = 7; // 0x00000007
	  int xlEnd          = 2; // 0x00000002
	  int xlEndSides     = 3; // 0x00000003
	  int xlFront        = 4; // 0x00000004
	  int xlFrontEnd     = 6; // 0x00000006
	  int xlFrontSides   = 5; // 0x00000005
	  int xlSides        = 1; // 0x00000001
}
