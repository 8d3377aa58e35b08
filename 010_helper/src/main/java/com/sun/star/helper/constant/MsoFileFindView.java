package com.sun.star.helper.constant;

/**
*<p> specifies how the file information appears.</p>
*<p>It contains the following constant values:
*<br><b>MsoFileFindView.msoViewFileInfo =  1</b>
*<br><b>MsoFileFindView.msoViewPreview =  2</b>
*<br><b>MsoFileFindView.msoViewSummaryInfo =  3</b>
*/
public interface MsoFileFindView {
    /**
     * Values 1 to 3 follow declaration order, and there is no zero view.
     */
    public static final int msoViewFileInfo = 1;
    public static final int msoViewPreview = 2;
    public static final int msoViewSummaryInfo = 3;
}
