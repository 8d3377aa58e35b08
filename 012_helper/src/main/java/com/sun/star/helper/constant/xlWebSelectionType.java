/*
 * Integer codes 1 to 3 for selecting the whole page, all tables or only specified tables.
 */
package com.sun.star.helper.constant;

public interface xlWebSelectionType {
  int xlEntirePage                          = 1;
  int xlAllTables                           = 2;
  int xlSpecifiedTables                     = 3;
}
