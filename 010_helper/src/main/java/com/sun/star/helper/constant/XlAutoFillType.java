package com.sun.star.helper.constant;

/**
 * Values run 0 through 10 without gaps. xlFillDefault is 0, so a zero-initialized int equals the
 * default fill.
 */
public interface XlAutoFillType
{
	  int xlFillCopy       = 1; // 0x00000001
	  int xlFillDays       = 5; // 0x00000005
	  int xlFillDefault    = 0; // 0x00000000
	  int xlFillFormats    = 3; // 0x00000003
	  int xlFillMonths     = 7; // 0x00000007
	  int xlFillSeries     = 2; // 0x00000002
	  int xlFillValues     = 4; // 0x00000004
	  int xlFillWeekdays   = 6; // 0x00000006
	  int xlFillYears      = 8; // 0x00000008
	  int xlGrowthTrend    = 10; // 0x0000000A
	  int xlLinearTrend    = 9; // 0x00000009
}
