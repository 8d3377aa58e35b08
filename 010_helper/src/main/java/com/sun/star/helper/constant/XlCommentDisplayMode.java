/*
 * Three comment display codes, -1, 0 and 1; zero is a valid mode, xlNoIndicator, not an unset
 * marker.
 */
package com.sun.star.helper.constant;

public interface XlCommentDisplayMode
{
    //----- Constant -----
    int xlCommentAndIndicator           = 0x00000001;
    int xlCommentIndicatorOnly          = -1;
    int xlNoIndicator                   = 0x00000000;
}
