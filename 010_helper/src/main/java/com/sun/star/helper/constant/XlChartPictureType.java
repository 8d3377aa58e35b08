/*
 * Three picture fill codes: stretch 1, stack 2, stack with scale 3.
 */
package com.sun.star.helper.constant;

public interface XlChartPictureType
{
	  int xlStack      = 2; // 0x00000002
	  int xlStackScale = 3; // 0x00000003  
	  int xlStretch    = 1; // 0x00000001
}
