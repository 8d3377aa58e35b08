/*
 * Three background codes; automatic is -4105, the same value as xlAxisCrossesAutomatic.
 */
package com.sun.star.helper.constant;

public interface XlBackground
{
	  int xlBackgroundAutomatic    = -4105; // 0xFFFFEFF7
	  int xlBackgroundOpaque         = 3; // 0x00000003
	  int xlBackgroundTransparent    = 2; // 0x00000002
}
