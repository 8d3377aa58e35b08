/*
 * Auto-size codes 0 to 3, where 3 equals 1 plus 2, meaning horizontal and vertical together.
 */
package com.sun.star.helper.constant;

public interface fmEnAutoSize {
  int _fmEnAutoSizeBoth                      = 3;
  int _fmEnAutoSizeHorizontal                = 1;
  int _fmEnAutoSizeNone                      = 0;
  int _fmEnAutoSizeVertical                  = 2;
}
