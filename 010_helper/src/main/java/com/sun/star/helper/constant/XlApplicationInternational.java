/*
 * Names the int index codes that each select one international setting to read; each trailing
 * comment repeats the value in hex.
 */
package com.sun.star.helper.constant;

/**
 * The 45 constants take every value from 1 to 45 exactly once, so a 46-slot array indexed by the
 * constant, with slot 0 unused, gives each code its own entry with no collisions.
 */
public interface XlApplicationInternational
{
	  /**
	   * Entries are sorted by name, not by value: xl24HourClock is 33, while the first codes by
	   * value, xlCountryCode 1 and xlCountrySetting 2, come further down.
	   */
	  int xl24HourClock                = 33; // 0x00000021
	  int xl4DigitYears                = 43; // 0x0000002B
	  int xlAlternateArraySeparator    = 16; // 0x00000010
	  int xlColumnSeparator            = 14; // 0x0000000E
	  int xlCountryCode                = 1; // 0x00000001
	  int xlCountrySetting             = 2; // 0x00000002
	  int xlCurrencyBefore             = 37; // 0x00000025
	  int xlCurrencyCode               = 25; // 0x00000019
	  int xlCurrencyDigits             = 27; // 0x0000001B
	  int xlCurrencyLeadingZeros       = 40; // 0x00000028
	  int xlCurrencyMinusSign          = 38; // 0x00000026
	  int xlCurrencyNegative           = 28; // 0x0000001C
	  int xlCurrencySpaceBefore        = 36; // 0x00000024
	  int xlCurrencyTrailingZeros      = 39; // 0x00000027
	  int xlDateOrder                  = 32; // 0x00000020
	  int xlDateSeparator              = 17; // 0x00000011
	  int xlDayCode                    = 21; // 0x00000015
	  int xlDayLeadingZero             = 42; // 0x0000002A
	  int xlDecimalSeparator           = 3; // 0x00000003
	  int xlGeneralFormatName          = 26; // 0x0000001A
	  int xlHourCode                   = 22; // 0x00000016
	  int xlLeftBrace                  = 12; // 0x0000000C
	  int xlLeftBracket                = 10; // 0x0000000A
	  int xlListSeparator              = 5; // 0x00000005
	  int xlLowerCaseColumnLetter      = 9; // 0x00000009
	  int xlLowerCaseRowLetter         = 8; // 0x00000008
	  int xlMDY                        = 44; // 0x0000002C
	  int xlMetric                     = 35; // 0x00000023
	  int xlMinuteCode                 = 23; // 0x00000017
	  int xlMonthCode                  = 20; // 0x00000014
	  int xlMonthLeadingZero           = 41; // 0x00000029
	  int xlMonthNameChars             = 30; // 0x0000001E
	  int xlNoncurrencyDigits          = 29; // 0x0000001D
	  int xlNonEnglishFunctions        = 34; // 0x00000022
	  int xlRightBrace                 = 13; // 0x0000000D
	  int xlRightBracket               = 11; // 0x0000000B
	  int xlRowSeparator               = 15; // 0x0000000F
	  int xlSecondCode                 = 24; // 0x00000018
	  int xlThousandsSeparator         = 4; // 0x00000004
	  int xlTimeLeadingZero            = 45; // 0x0000002D
	  int xlTimeSeparator              = 18; // 0x00000012
	  int xlUpperCaseColumnLetter      = 7; // 0x00000007
	  int xlUpperCaseRowLetter         = 6; // 0x00000006
	  int xlWeekdayNameChars           = 31; // 0x0000001F
	  /**
	   * The seven names ending in Code fill the run 19 to 25, from xlYearCode 19 to xlCurrencyCode
	   * 25.
	   */
	  int xlYearCode                   = 19; // 0x00000013
}
