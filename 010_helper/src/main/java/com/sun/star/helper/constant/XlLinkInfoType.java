/*
 * Codes 2, 5 and 6, equal to xlOLELinks, xlPublishers and xlSubscribers in XlLink.
 */
package com.sun.star.helper.constant;

public interface XlLinkInfoType
{
    //----- Constant -----
    int xlLinkInfoOLELinks      = 0x00000002;
    int xlLinkInfoPublishers    = 0x00000005;
    int xlLinkInfoSubscribers   = 0x00000006;
}
