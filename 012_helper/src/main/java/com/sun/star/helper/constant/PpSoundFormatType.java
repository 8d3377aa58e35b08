/*
 * Sound-format codes: -2 for mixed, 0 for none, and 1 to 3 for actual formats.
 */
package com.sun.star.helper.constant;

public interface PpSoundFormatType {
  int ppSoundFormatMixed               = -2;
  int ppSoundFormatNone                = 0;
  int ppSoundFormatWAV                 = 1;
  int ppSoundFormatMIDI                = 2;
  int ppSoundFormatCDAudio             = 3;
}
