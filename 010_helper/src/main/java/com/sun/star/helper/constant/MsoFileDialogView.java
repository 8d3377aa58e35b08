package com.sun.star.helper.constant;

/**
*<p> specifies the view display in the file dialog box.</p>
*<p>It contains the following constant values:
*<br><b>MsoFileDialogView.msoFileDialogViewDetails =  2</b>
*<br><b>MsoFileDialogView.msoFileDialogViewLargeIcons =  6</b>
*<br><b>MsoFileDialogView.msoFileDialogViewList =  1</b>
*<br><b>MsoFileDialogView.msoFileDialogViewPreview =  4</b>
*<br><b>MsoFileDialogView.msoFileDialogViewProperties =  3</b>
*<br><b>MsoFileDialogView.msoFileDialogViewSmallIcons =  7</b>
*<br><b>MsoFileDialogView.msoFileDialogViewThumbnail =  5</b>
*<br><b>MsoFileDialogView.msoFileDialogViewTiles =  9</b>
*<br><b>MsoFileDialogView.msoFileDialogViewWebView =  8</b>
*/
public interface MsoFileDialogView {
    /**
     * The nine values cover 1 to 9 with no gaps or repeats, so value minus 1 indexes a nine-slot
     * table. WebView, at 8, comes before Tiles, at 9, and List, not Details, is 1.
     */
    public static final int msoFileDialogViewDetails = 2;
    public static final int msoFileDialogViewLargeIcons = 6;
    public static final int msoFileDialogViewList = 1;
    public static final int msoFileDialogViewPreview = 4;
    public static final int msoFileDialogViewProperties = 3;
    public static final int msoFileDialogViewSmallIcons = 7;
    public static final int msoFileDialogViewThumbnail = 5;
    public static final int msoFileDialogViewTiles = 9;
    public static final int msoFileDialogViewWebView = 8;
}
