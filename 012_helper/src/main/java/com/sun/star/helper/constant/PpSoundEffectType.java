/*
 * Sound-effect codes: -2 marks a mixed setting, and 0 to 2 are single settings.
 */
package com.sun.star.helper.constant;

public interface PpSoundEffectType {
  int ppSoundEffectsMixed              = -2;
  int ppSoundNone                      = 0;
  int ppSoundStopPrevious              = 1;
  int ppSoundFile                      = 2;
}
