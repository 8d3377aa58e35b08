/*
 * Declares a UNO interface that returns a protocol object for a protocol name and a target URL,
 * the same pair of strings that XScheduleSessionManager.getSession takes.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleProtocolProvider extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688878,(short)13270,(short)4561, -1430388576,  614290832 );

    /**
     * Returns an untyped Object, which callers must query for the interface they need.
     */
    public Object getScheduleProtocol( String protocol , String targetURL ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getScheduleProtocol", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
