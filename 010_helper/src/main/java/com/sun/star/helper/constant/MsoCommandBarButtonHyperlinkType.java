package com.sun.star.helper.constant;

/**
*<p> specifies the hyperlink behavior of a command bar button.</p>
*<p>It contains the following constant values:
*<br><b>MsoCommandBarButtonHyperlinkType.msoCommandBarButtonHyperlinkInsertPicture =  2</b>
*<br><b>MsoCommandBarButtonHyperlinkType.msoCommandBarButtonHyperlinkNone =  0</b>
*<br><b>MsoCommandBarButtonHyperlinkType.msoCommandBarButtonHyperlinkOpen =  1</b>
*/
public interface MsoCommandBarButtonHyperlinkType {
    /**
     * Values run from 0 to 2. None is 0, so an unset int field means no hyperlink behavior, and
     * only 1 and 2 request one.
     */
    public static final int msoCommandBarButtonHyperlinkInsertPicture = 2;
    public static final int msoCommandBarButtonHyperlinkNone = 0;
    public static final int msoCommandBarButtonHyperlinkOpen = 1;
}
