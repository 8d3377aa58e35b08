/*
 * Three calculation modes; automatic -4105 and manual -4135 are negative, and semiautomatic is 2.
 */
package com.sun.star.helper.constant;

public interface XlCalculation
{
	  int xlCalculationAutomatic = -4105; // 0xffffeff7
	  int xlCalculationManual    = -4135; // 0xffffefd9
	  int xlCalculationSemiautomatic = 2; //0x00000002
}
