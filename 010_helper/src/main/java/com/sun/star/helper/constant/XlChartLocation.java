/*
 * Three location codes: new sheet 1, object 2, automatic 3.
 */
package com.sun.star.helper.constant;

public interface XlChartLocation
{
	  int xlLocationAsNewSheet   = 1; // 0x00000001
	  int xlLocationAsObject     = 2; // 0x00000002
	  int xlLocationAutomatic    = 3; // 0x00000003
}
