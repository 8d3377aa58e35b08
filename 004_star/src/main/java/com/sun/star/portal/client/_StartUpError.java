/*
 * Startup outcomes returned by XRmStarOffice.Start, as a UNO enum: each outcome is one shared
 * instance with a matching int constant, and fromInt maps an int back to that instance.
 */
package com.sun.star.portal.client;

public final class _StartUpError extends com.sun.star.uno.Enum
{
    /**
     * Get the default value for this type.
     */
    public static _StartUpError getDefault()
        {
                        return SOFFICE_NO_ERROR;
                    }

    /**
     * The private constructor makes the constants below the only instances, so they can be
     * compared with ==.
     */
    private _StartUpError( int val )
        {
            super( val );
        }
    public final static _StartUpError SOFFICE_NO_ERROR = new _StartUpError( 0 );
    /**
     * The _value ints are compile-time constants, so they can serve as case labels where the enum
     * objects cannot.
     */
    public final static int SOFFICE_NO_ERROR_value = 0;
    public final static _StartUpError SOFFICE_WRONG_LOGIN = new _StartUpError( 1 );
    public final static int SOFFICE_WRONG_LOGIN_value = 1;
    public final static _StartUpError SOFFICE_SERVICE_NOT_FOUND = new _StartUpError( 2 );
    public final static int SOFFICE_SERVICE_NOT_FOUND_value = 2;
    public final static _StartUpError SOFFICE_CONNECTION_REFUSED = new _StartUpError( 3 );
    public final static int SOFFICE_CONNECTION_REFUSED_value = 3;
    public final static _StartUpError SOFFICE_NO_LICENSE = new _StartUpError( 4 );
    public final static int SOFFICE_NO_LICENSE_value = 4;
    public final static _StartUpError SOFFICE_UNKNOWN_ERROR = new _StartUpError( 5 );
    public final static int SOFFICE_UNKNOWN_ERROR_value = 5;
    public final static _StartUpError SOFFICE_ALREADY_STARTED = new _StartUpError( 6 );
    public final static int SOFFICE_ALREADY_STARTED_value = 6;
    public final static _StartUpError SOFFICE_WRONG_CLIENT_VERSION = new _StartUpError( 7 );
    public final static int SOFFICE_WRONG_CLIENT_VERSION_value = 7;

    /**
     * fromInt inverts the numbering: for example fromInt(3) returns SOFFICE_CONNECTION_REFUSED.
     */
    public static _StartUpError fromInt( int value )
    {
        switch( value )
            {
                    case 0:return SOFFICE_NO_ERROR;
                    case 1:return SOFFICE_WRONG_LOGIN;
                    case 2:return SOFFICE_SERVICE_NOT_FOUND;
                    case 3:return SOFFICE_CONNECTION_REFUSED;
                    case 4:return SOFFICE_NO_LICENSE;
                    case 5:return SOFFICE_UNKNOWN_ERROR;
                    case 6:return SOFFICE_ALREADY_STARTED;
                    case 7:return SOFFICE_WRONG_CLIENT_VERSION;
                    // Any value outside 0 to 7 yields null rather than an exception, so callers
                    // must check the result.
                    default: return null;
                }
    }
};
