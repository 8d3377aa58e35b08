/*
 * Integer codes 1 to 5 for slide-show states, where 5 marks a finished show.
 */
package com.sun.star.helper.constant;

public interface PpSlideShowState {
  int ppSlideShowRunning               = 1;
  int ppSlideShowPaused                = 2;
  int ppSlideShowBlackScreen           = 3;
  int ppSlideShowWhiteScreen           = 4;
  int ppSlideShowDone                  = 5;
}
