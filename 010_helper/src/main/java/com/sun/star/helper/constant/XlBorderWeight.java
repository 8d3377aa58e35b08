/*
 * Four border weights; xlMedium is -4138, unlike the small positive values of the others.
 */
package com.sun.star.helper.constant;

public interface XlBorderWeight
{
	  int xlHairline = 1; // 0x00000001
	  int xlMedium = -4138; // 0xFFFFEFD6
	  int xlThick    = 4; // 0x00000004
	  int xlThin     = 2; // 0x00000002
}
