/*
 * Four arrangement styles; the negative values are written as 32-bit two's-complement hex, so
 * -4128 is 0xFFFFEFE0.
 */
package com.sun.star.helper.constant;

public interface XlArrangeStyle
{
	  int xlArrangeStyleCascade    = 7; // 0x00000007
	  int xlArrangeStyleHorizontal = -4128; // 0xFFFFEFE0
	  int xlArrangeStyleTiled        = 1; // 0x00000001
	  int xlArrangeStyleVertical   = -4166; // 0xFFFFEFBA
}
