/*
 * Codes for animating text by level: -2 mixed, 0 none, and 1 to 5 for one level each.
 */
package com.sun.star.helper.constant;

public interface PpTextLevelEffect {
  int ppAnimateLevelMixed              = -2;
  int ppAnimateLevelNone               = 0;
  int ppAnimateByFirstLevel            = 1;
  int ppAnimateBySecondLevel           = 2;
  int ppAnimateByThirdLevel            = 3;
  int ppAnimateByFourthLevel           = 4;
  int ppAnimateByFifthLevel            = 5;
  /**
   * The value jumps to 16 instead of 6, so 6 to 15 are not assigned.
   */
  int ppAnimateByAllLevels             = 16;
}
