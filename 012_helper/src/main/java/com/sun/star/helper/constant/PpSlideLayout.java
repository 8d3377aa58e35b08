/*
 * Integer codes for slide layouts. -2 stands for a mixed selection, and 1 to 28 name single
 * layouts without gaps, so a value outside -2 and 1..28 matches none of them.
 */
package com.sun.star.helper.constant;

public interface PpSlideLayout {
  /**
   * This is the only negative code, so it never equals a single layout's number.
   */
  int ppLayoutMixed                     = -2;
  int ppLayoutTitle                     = 1;
  int ppLayoutText                      = 2;
  int ppLayoutTwoColumnText             = 3;
  int ppLayoutTable                     = 4;
  int ppLayoutTextAndChart              = 5;
  int ppLayoutChartAndText              = 6;
  int ppLayoutOrgchart                  = 7;
  int ppLayoutChart                     = 8;
  int ppLayoutTextAndClipart            = 9;
  int ppLayoutClipartAndText            = 10;
  int ppLayoutTitleOnly                 = 11;
  int ppLayoutBlank                     = 12;
  int ppLayoutTextAndObject             = 13;
  int ppLayoutObjectAndText             = 14;
  int ppLayoutLargeObject               = 15;
  int ppLayoutObject                    = 16;
  int ppLayoutTextAndMediaClip          = 17;
  int ppLayoutMediaClipAndText          = 18;
  int ppLayoutObjectOverText            = 19;
  int ppLayoutTextOverObject            = 20;
  int ppLayoutTextAndTwoObjects         = 21;
  int ppLayoutTwoObjectsAndText         = 22;
  int ppLayoutTwoObjectsOverText        = 23;
  int ppLayoutFourObjects               = 24;
  int ppLayoutVerticalText              = 25;
  int ppLayoutClipArtAndVerticalText    = 26;
  int ppLayoutVerticalTitleAndText      = 27;
  /**
   * This is the last and highest code, 28. From 1 up to here each constant is one more than the
   * one before.
   */
  int ppLayoutVerticalTitleAndTextOverChart = 28;
}
