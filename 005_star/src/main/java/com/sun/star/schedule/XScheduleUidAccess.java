/*
 * Declares a UNO interface that looks up an object by its string UID and returns it as an untyped
 * Object, which callers must query for the interface they need.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleUidAccess extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688888,(short)13270,(short)4561, -1430388576,  614290832 );

    public Object getByUid( String sUid ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getByUid", 0, 64 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
