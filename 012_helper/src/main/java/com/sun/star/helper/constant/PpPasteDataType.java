package com.sun.star.helper.constant;

/**
 * Values 0 to 11 are each used once. ppPasteDefault is 0, the default of an unassigned int, so a
 * value left unset selects the default paste type rather than matching nothing.
 */
public interface PpPasteDataType
{
    /** specifies a constant.	*/
    public static final int ppPasteRTF   = 9;
    /** specifies a constant.	*/
    public static final int ppPasteText   = 7;
    /** specifies a constant.	*/
    public static final int ppPasteOLEObject   = 10;
    /** specifies a constant.	*/
    public static final int ppPasteBitmap   = 1;
    /** specifies a constant.	*/
    public static final int ppPasteMetafilePicture   = 3;
    /** specifies a constant.	*/
    public static final int ppPasteEnhancedMetafile   = 2;
    /** specifies a constant.	*/
    public static final int ppPasteHTML   = 8;
    /** specifies a constant.	*/
    public static final int ppPasteJPG   = 5;
    /** specifies a constant.	*/
    public static final int ppPasteGIF   = 4;
    /** specifies a constant.	*/
    public static final int ppPastePNG   = 6;
    /** specifies a constant.	*/
    public static final int ppPasteShape   = 11;
    /** specifies a constant.	*/
    public static final int ppPasteDefault   = 0;
}
