/*
 * Integer codes 0 to 4 for the slide-show pointer, where 0 means no pointer.
 */
package com.sun.star.helper.constant;

public interface PpSlideShowPointerType {
  int ppSlideShowPointerNone           = 0;
  int ppSlideShowPointerArrow          = 1;
  int ppSlideShowPointerPen            = 2;
  int ppSlideShowPointerAlwaysHidden   = 3;
  int ppSlideShowPointerAutoArrow      = 4;
}
