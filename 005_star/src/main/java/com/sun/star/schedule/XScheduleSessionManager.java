/*
 * Declares a UNO interface that obtains an XScheduleSession in one of two ways: by name, protocol
 * and target URL, or by a configuration property set.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleSessionManager extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688889,(short)13270,(short)4561, -1430388576,  614290832 );

    public com.sun.star.schedule.XScheduleSession getSession( String name , String protocol , String targetURL ) throws com.sun.star.uno.RuntimeException;

    public com.sun.star.schedule.XScheduleSession getSessionByConfiguration( com.sun.star.beans.XPropertySet config ) throws com.sun.star.uno.RuntimeException;


    /**
     * Only the config parameter of getSessionByConfiguration has a ParameterTypeInfo entry; the
     * three String parameters of getSession have none.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getSession", 0, 128 ),

        new MethodTypeInfo( "getSessionByConfiguration", 1, 128 ),
        

        new ParameterTypeInfo( "config", "getSessionByConfiguration", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
