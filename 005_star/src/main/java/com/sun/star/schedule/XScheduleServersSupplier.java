/*
 * Declares a UNO interface whose single method returns the servers as an XNameAccess, so callers
 * look up each server by name or list the names.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleServersSupplier extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688864,(short)13270,(short)4561, -1430388576,  614290832 );

    public com.sun.star.container.XNameAccess getServers(  ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getServers", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
