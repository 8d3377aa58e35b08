/*
 * Integer codes 1 to 3 that choose which slides a show covers.
 */
package com.sun.star.helper.constant;

public interface PpSlideShowRangeType {
  int ppShowAll                        = 1;
  int ppShowSlideRange                 = 2;
  int ppShowNamedSlideShow             = 3;
}
