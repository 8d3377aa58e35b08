/*
 * Three category scale codes: automatic -4105, category 2, time 3.
 */
package com.sun.star.helper.constant;

public interface XlCategoryType
{
	  int xlAutomaticScale  = -4105; // 0xffffeff7
	  int xlCategoryScale     = 2; // 0x00000002
	  int xlTimeScale         = 3; // 0x00000003
}
