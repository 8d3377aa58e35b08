/*
 * Integer codes 1 to 7 for the source of a query. No constant uses 3.
 */
package com.sun.star.helper.constant;

public interface xlQueryType {
  int xlODBCQuery             = 1;
  int xlDAORecordSet          = 2;
  int xlWebQuery              = 4;
  int xlOLEDBQuery            = 5;
  int xlTextImport            = 6;
  int xlADORecordset          = 7;
}
