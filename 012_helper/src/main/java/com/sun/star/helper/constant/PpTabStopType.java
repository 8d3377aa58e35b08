/*
 * Tab-stop alignment codes: -2 for mixed and 1 to 4 for a single alignment.
 */
package com.sun.star.helper.constant;

public interface PpTabStopType {
  int ppTabStopMixed                      = -2;
  int ppTabStopLeft                       = 1;
  int ppTabStopCenter                     = 2;
  int ppTabStopRight                      = 3;
  int ppTabStopDecimal                    = 4;
}
