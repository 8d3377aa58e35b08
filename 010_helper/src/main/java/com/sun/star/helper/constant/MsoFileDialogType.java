package com.sun.star.helper.constant;

/**
*<p> specifies the file dialog box type.</p>
*<p>It contains the following constant values:
*<br><b>MsoFileDialogType.msoFileDialogFilePicker =  3</b>
*<br><b>MsoFileDialogType.msoFileDialogFolderPicker =  4</b>
*<br><b>MsoFileDialogType.msoFileDialogOpen =  1</b>
*<br><b>MsoFileDialogType.msoFileDialogSaveAs =  2</b>
*/
public interface MsoFileDialogType {
    /**
     * Values run from 1 to 4 but are declared out of numeric order. Open is 1 and SaveAs is 2, and
     * 0 is not a dialog type.
     */
    public static final int msoFileDialogFilePicker = 3;
    public static final int msoFileDialogFolderPicker = 4;
    public static final int msoFileDialogOpen = 1;
    public static final int msoFileDialogSaveAs = 2;
}
