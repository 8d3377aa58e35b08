/*
 * Repeat-direction codes: 0 for horizontal and 1 for vertical.
 */
package com.sun.star.helper.constant;

public interface fmRepeatDirection {
  int _fmRepeatDirectionHorizontal           = 0;
  int _fmRepeatDirectionVertical             = 1;
}
