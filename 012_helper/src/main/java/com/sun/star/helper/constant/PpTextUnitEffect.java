/*
 * Codes for the animation unit: -2 for mixed, then 0 to 2.
 */
package com.sun.star.helper.constant;

public interface PpTextUnitEffect {
  int ppAnimateUnitMixed          = -2;
  int ppAnimateByParagraph        = 0;
  int ppAnimateByWord             = 1;
  int ppAnimateByCharacter        = 2;
}
