/*
 * Balloon error codes use every value from 0 to 11 once; the constants are listed by name, not by
 * value.
 */
package com.sun.star.helper.constant;

public interface MsoBalloonErrorType {

    public static final int msoBalloonErrorBadCharacter = 8;

    public static final int msoBalloonErrorBadPictureRef = 4;

    public static final int msoBalloonErrorBadReference = 5;

    public static final int msoBalloonErrorButtonlessModal = 6;

    public static final int msoBalloonErrorButtonModeless = 7;

    public static final int msoBalloonErrorCharNotTopmostForModal = 10;

    public static final int msoBalloonErrorCOMFailure = 9;

    /**
     * msoBalloonErrorNone is 0, so any nonzero value is one of the eleven error cases.
     */
    public static final int msoBalloonErrorNone = 0;

    public static final int msoBalloonErrorOther = 1;

    public static final int msoBalloonErrorOutOfMemory = 3;

    public static final int msoBalloonErrorTooBig = 2;

    public static final int msoBalloonErrorTooManyControls = 11;

}
