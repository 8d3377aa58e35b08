/*
 * UNO callback that is passed to XRmSound.Create so the sound side can report a short notification
 * code together with an int error code.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XSoundCallback extends com.sun.star.uno.XInterface
{
    /**
     * This method is called to report a notification and error code.
     */
    public void Notify( short nNotification,
                        int nError )
        ;

    /**
     * Notify sits at index 0, with entries for both of its parameters.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "Notify", 0, 16 ),
        new ParameterTypeInfo( "nNotification", "Notify", 0, 4 ),
        new ParameterTypeInfo( "nError", "Notify", 1, 4 )
    };

}; //XSoundCallback
