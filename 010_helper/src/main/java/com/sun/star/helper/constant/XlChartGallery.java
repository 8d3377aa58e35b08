/*
 * Three gallery codes from 21 to 23: built-in, user-defined and any.
 */
package com.sun.star.helper.constant;

public interface XlChartGallery
{
	  int xlAnyGallery     = 23; // 0x00000017
	  int xlBuiltIn        = 21; // 0x00000015
	  int xlUserDefined    = 22; // 0x00000016
}
