/*
 * Transition-speed codes: -2 for mixed, and 1 to 3 from slow to fast.
 */
package com.sun.star.helper.constant;

public interface PpTransitionSpeed {
  int ppTransitionSpeedMixed           = -2;
  int ppTransitionSpeedSlow            = 1;
  int ppTransitionSpeedMedium          = 2;
  int ppTransitionSpeedFast            = 3;
}
