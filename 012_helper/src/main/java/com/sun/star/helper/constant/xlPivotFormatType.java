/*
 * Consecutive integer codes 0 to 21 for pivot formats: ten report styles, ten table styles, then
 * two more.
 */
package com.sun.star.helper.constant;

public interface xlPivotFormatType {
  /**
   * Each report's code is its number minus one, so xlReport1 is 0. The tables start after them,
   * with xlTable1 at 10.
   */
  int xlReport1    = 0;
  int xlReport2    = 1;
  int xlReport3    = 2;
  int xlReport4    = 3;
  int xlReport5    = 4;
  int xlReport6    = 5;
  int xlReport7    = 6;
  int xlReport8    = 7;
  int xlReport9    = 8;
  int xlReport10    = 9;
  int xlTable1    = 10;
  int xlTable2    = 11;
  int xlTable3    = 12;
  int xlTable4    = 13;
  int xlTable5    = 14;
  int xlTable6    = 15;
  int xlTable7    = 16;
  int xlTable8    = 17;
  int xlTable9    = 18;
  int xlTable10    = 19;
  int xlPTClassic    = 20;
  int xlPTNone    = 21;
}
