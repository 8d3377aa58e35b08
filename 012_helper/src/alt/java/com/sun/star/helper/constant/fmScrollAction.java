/*
 * Integer codes 0 to 10 for scroll actions, each value distinct, declared in name order rather
 * than numeric order.
 */
package com.sun.star.helper.constant;

public interface fmScrollAction {
  /**
   * The underscore-prefixed name still sits inside the same 0-to-10 range as the other constants.
   */
  int _fmScrollActionAbsoluteChange          = 7;
  int fmScrollActionBegin                  = 5;
  int fmScrollActionControlRequest         = 9;
  int fmScrollActionEnd                    = 6;
  int fmScrollActionFocusRequest           = 10;
  int fmScrollActionLineDown               = 2;
  int fmScrollActionLineUp                 = 1;
  int fmScrollActionNoChange               = 0;
  int fmScrollActionPageDown               = 4;
  int fmScrollActionPageUp                 = 3;
  int fmScrollActionPropertyChange         = 8;
}
