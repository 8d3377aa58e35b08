package com.sun.star.helper.constant;

/**
*<p> specifies the button Style.</p>
*<p>It contains the following constant values:
*<br><b>MsoButtonStyleHidden.msoButtonTextBelow =  8</b>
*<br><b>MsoButtonStyleHidden.msoButtonWrapText =  4</b>
*/
public interface MsoButtonStyleHidden {
    /**
     * These two bits, 4 and 8, appear inside MsoButtonStyle values such as 7, 11, 14 and 15.
     */
    public static final int msoButtonTextBelow = 8;
    public static final int msoButtonWrapText = 4;
}
