/*
 * Three state codes: done 0, calculating 1, pending 2.
 */
package com.sun.star.helper.constant;

public interface XlCalculationState
{
	  int xlCalculating = 1; // 0x00000001
	  int xlDone        = 0; // 0x00000000
	  int xlPending     = 2; // 0x00000002
}
