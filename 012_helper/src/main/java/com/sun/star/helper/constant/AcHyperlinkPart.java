/*
 * Names six codes for parts of a hyperlink value, covering 0 to 5 without gaps, with the fields
 * listed by name, not by value.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Hyperlink Part Table
 *
 */
public interface AcHyperlinkPart{

    public static final int acAddress = 2;
    public static final int acDisplayedValue = 0;
    public static final int acDisplayText = 1;
    public static final int acFullAddress = 5;
    public static final int acScreenTip = 4;
    public static final int acSubAddress = 3;

}
