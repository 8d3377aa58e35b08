/*
 * Declares a UNO factory that creates an XScheduleSession from a session name and a time zone
 * string, which is the same plain string type that XScheduleSession.setTimeZone accepts.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleSessionFactory extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688862,(short)13270,(short)4561, -1430388576,  614290832 );

    public com.sun.star.schedule.XScheduleSession createSession( String sessionName , String timeZone ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "createSession", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
