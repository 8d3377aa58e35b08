/*
 * Option codes for opening records: -1 for unspecified, and the others written as hexadecimal
 * single-bit flags.
 */
package com.sun.star.helper.constant;

public interface RecordOpenOptionsEnum {
  int adOpenRecordUnspecified               = -1;
  int adOpenSource                          = 0x00800000;
  /**
   * This has the same value, 0x00800000, as adOpenSource, so code that only sees the value cannot
   * tell the two apart.
   */
  int adOpenOutput                          = 0x00800000;
  int adOpenAsync                           = 0x00001000;
  int adDelayFetchStream                    = 0x00004000;
  int adDelayFetchFields                    = 0x00008000;
  int adOpenExecuteCommand                  = 0x00010000;
}
