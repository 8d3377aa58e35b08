/*
 * Six operator codes: xlAnd 1, xlOr 2, then 3 to 6 for the top and bottom ten variants, items
 * before percent.
 */
package com.sun.star.helper.constant;

public interface XlAutoFilterOperator
{
	  int xlAnd           = 1; // 0x00000001
	  int xlBottom10Items = 4; // 0x00000004
	  int xlBottom10Percent = 6; // 0x00000006
	  int xlOr            = 2; // 0x00000002
	  int xlTop10Items    = 3; // 0x00000003
	  int xlTop10Percent  = 5; // 0x00000005
}
