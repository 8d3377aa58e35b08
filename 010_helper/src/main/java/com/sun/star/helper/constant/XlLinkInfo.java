/*
 * Three link-info codes from 1 to 3, listed by name rather than by value.
 */
package com.sun.star.helper.constant;

public interface XlLinkInfo
{
    //----- Constant -----
    int xlEditionDate           = 0x00000002;
    int xlLinkInfoStatus        = 0x00000003;
    int xlUpdateState           = 0x00000001;
}
