/*
 * Gives caption, list, note and page number styles two shared codes, 49 and 50. These equal the
 * Hindi letter 1 and 2 values in the list and note style constants.
 */
package com.sun.star.helper.constant;

public interface WdNumberStyleWordBasicBiDi {
    
  public static final int wdCaptionNumberStyleBidiLetter1 = 49;

  public static final int wdCaptionNumberStyleBidiLetter2 = 50;

  public static final int wdListNumberStyleBidi1 = 49;

  public static final int wdListNumberStyleBidi2 = 50;

  public static final int wdNoteNumberStyleBidiLetter1 = 49;

  public static final int wdNoteNumberStyleBidiLetter2 = 50;

  public static final int wdPageNumberStyleBidiLetter1 = 49;

  public static final int wdPageNumberStyleBidiLetter2 = 50;
    
}
