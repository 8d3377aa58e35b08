/*
 * Integer codes 1 to 7 for slide sizes. 7 is the custom size and the others are named presets.
 */
package com.sun.star.helper.constant;

public interface PpSlideSizeType {
  int ppSlideSizeOnScreen              = 1;
  int ppSlideSizeLetterPaper           = 2;
  int ppSlideSizeA4Paper               = 3;
  int ppSlideSize35MM                  = 4;
  int ppSlideSizeOverhead               = 5;
  int ppSlideSizeBanner                 = 6;
  int ppSlideSizeCustom                 = 7;
}
