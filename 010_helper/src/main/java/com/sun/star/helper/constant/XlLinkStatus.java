/*
 * Eleven link-status codes using each of 0 through 10 once, listed by name rather than by value.
 * Zero is xlLinkStatusOK, a real status, so it cannot mark a status that has not been set. An
 * eleven-slot array indexed by code holds every name.
 */
package com.sun.star.helper.constant;

public interface XlLinkStatus
{
    //----- Constant -----
    int xlLinkStatusCopiedValues        = 0x0000000a;
    int xlLinkStatusIndeterminate       = 0x00000005;
    int xlLinkStatusInvalidName         = 0x00000007;
    int xlLinkStatusMissingFile         = 0x00000001;
    int xlLinkStatusMissingSheet        = 0x00000002;
    int xlLinkStatusNotStarted          = 0x00000006;
    int xlLinkStatusOK                  = 0x00000000;
    int xlLinkStatusOld                 = 0x00000003;
    int xlLinkStatusSourceNotCalculated = 0x00000004;
    int xlLinkStatusSourceNotOpen       = 0x00000008;
    int xlLinkStatusSourceOpen          = 0x00000009;
}
