/*
 * Integer codes 1 to 3 for how a slide show advances.
 */
package com.sun.star.helper.constant;

public interface PpSlideShowAdvanceMode {
  int ppSlideShowManualAdvance         = 1;
  int ppSlideShowUseSlideTimings       = 2;
  int ppSlideShowRehearseNewTimings    = 3;
}
