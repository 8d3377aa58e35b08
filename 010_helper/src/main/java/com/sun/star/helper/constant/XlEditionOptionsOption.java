/*
 * Edition option codes in the range 1 to 6.
 */
package com.sun.star.helper.constant;

public interface XlEditionOptionsOption
{
    //----- Constant -----
    int xlAutomaticUpdate   = 0x00000004;
    int xlCancel            = 0x00000001;
    int xlChangeAttributes  = 0x00000006;
    int xlManualUpdate      = 0x00000005;
    int xlOpenSource        = 0x00000003;
    /**
     * Same value as xlOpenSource, just as xlUpdateSubscriber shares 2 with xlSendPublisher, so
     * neither pair can both be case labels in one switch.
     */
    int xlSelect            = 0x00000003;
    int xlSendPublisher     = 0x00000002;
    int xlUpdateSubscriber  = 0x00000002;
}
