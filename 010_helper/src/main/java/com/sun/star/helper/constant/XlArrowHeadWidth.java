/*
 * Three width codes; medium is -4138, the same value as the medium arrowhead length.
 */
package com.sun.star.helper.constant;

public interface XlArrowHeadWidth
{
	  int xlArrowHeadWidthMedium = -4138; // 0xFFFFEFD6
	  int xlArrowHeadWidthNarrow   = 1; // 0x00000001
	  int xlArrowHeadWidthWide     = 3; // 0x00000003
}
