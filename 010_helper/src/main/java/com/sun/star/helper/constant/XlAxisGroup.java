/*
 * Two axis group codes, primary 1 and secondary 2.
 */
package com.sun.star.helper.constant;

public interface XlAxisGroup
{
	  int xlPrimary   = 1; // 0x00000001
	  int xlSecondary = 2; // 0x00000002
}
