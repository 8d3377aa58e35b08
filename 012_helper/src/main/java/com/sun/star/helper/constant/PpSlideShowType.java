/*
 * Integer codes 1 to 3 for the kind of slide-show presentation.
 */
package com.sun.star.helper.constant;

public interface PpSlideShowType {
  int ppShowTypeSpeaker                = 1;
  int ppShowTypeWindow                 = 2;
  int ppShowTypeKiosk                  = 3;
}
