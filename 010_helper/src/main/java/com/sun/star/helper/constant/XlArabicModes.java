/*
 * Four int modes from 0 to 3; numerically, xlArabicBothStrict 3 equals 1 | 2, the two single
 * strict modes.
 */
package com.sun.star.helper.constant;

public interface XlArabicModes
{
	  int xlArabicBothStrict             = 3; // 0x00000003
	  int xlArabicNone                   = 0; // 0x00000000
	  int xlArabicStrictAlefHamza        = 1; // 0x00000001
	  int xlArabicStrictFinalYaa         = 2; // 0x00000002
}
