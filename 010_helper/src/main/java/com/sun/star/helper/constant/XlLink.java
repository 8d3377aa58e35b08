/*
 * Link-kind codes 1, 2, 5 and 6; the last three equal the codes in XlLinkInfoType.
 */
package com.sun.star.helper.constant;

public interface XlLink
{
    //----- Constant -----
    int xlExcelLinks        = 0x00000001;
    int xlOLELinks          = 0x00000002;
    int xlPublishers        = 0x00000005;
    int xlSubscribers       = 0x00000006;
}
