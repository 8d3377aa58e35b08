/*
 * Integer codes 1 to 10 for how a column's data is read, most of them orders of day, month and
 * year.
 */
package com.sun.star.helper.constant;

public interface xlColumnDataType {
  int xlGeneralFormat                      = 1;
  int xlTextFormat                         = 2;
  int xlMDYFormat                          = 3;
  int xlDMYFormat                          = 4;
  int xlYMDFormat                          = 5;
  int xlMYDFormat                          = 6;
  int xlDYMFormat                          = 7;
  int xlYDMFormat                          = 8;
  /**
   * 9 means the column is skipped, and the last format code follows at 10.
   */
  int xlSkipColumn                         = 9;
  int xlEMDFormat                          = 10;
}
