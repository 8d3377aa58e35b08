package com.sun.star.helper.constant;

/**
*<p> specifies the state of a button.</p>
*<p>It contains the following constant values:
*<br><b>MsoButtonState.msoButtonDown =  -1</b>
*<br><b>MsoButtonState.msoButtonMixed =  2</b>
*<br><b>MsoButtonState.msoButtonUp =  0</b>
*/
public interface MsoButtonState {
    /**
     * Down is -1, not 1, so compare against these names rather than testing for a positive value.
     */
    public static final int msoButtonDown = -1;
    public static final int msoButtonMixed = 2;
    public static final int msoButtonUp = 0;
}
