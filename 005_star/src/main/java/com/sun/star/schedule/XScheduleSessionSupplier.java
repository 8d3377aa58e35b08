/*
 * Declares a UNO interface that hands out an XScheduleSession through one parameterless call,
 * unlike XScheduleSessionManager.getSession, which takes a name, a protocol and a target URL.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleSessionSupplier extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688876,(short)13270,(short)4561, -1430388576,  614290832 );

    public com.sun.star.schedule.XScheduleSession getSession(  ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getSession", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
