/*
 * Web-formatting codes: 1 for all, 2 for RTF, 3 for none.
 */
package com.sun.star.helper.constant;

public interface xlWebFormatting {
  int xlWebFormattingAll                     = 1;
  int xlWebFormattingRTF                     = 2;
  int xlWebFormattingNone                    = 3;
}
