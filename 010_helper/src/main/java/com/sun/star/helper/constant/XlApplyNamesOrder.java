/*
 * Two int codes choose column-then-row order (2) or row-then-column order (1).
 */
package com.sun.star.helper.constant;

public interface XlApplyNamesOrder
{
	  int xlColumnThenRow = 2; // 0x00000002
	  int xlRowThenColumn = 1; // 0x00000001
}
