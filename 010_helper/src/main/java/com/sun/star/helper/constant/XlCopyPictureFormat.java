/*
 * Two picture-copy codes, one positive (2) and one negative (-4147).
 */
package com.sun.star.helper.constant;

public interface XlCopyPictureFormat
{
    //----- Constant -----
    int xlBitmap            = 0x00000002;
    int xlPicture           = -4147;
}
