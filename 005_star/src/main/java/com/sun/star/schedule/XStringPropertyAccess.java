/*
 * Declares a UNO interface that returns a named property's value as a String, much as
 * XScheduleGrouping offers a string form for each grouping level.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XStringPropertyAccess extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688892,(short)13270,(short)4561, -1430388576,  614290832 );

    public String getPropertyValueAsString( String pname ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getPropertyValueAsString", 0, 0 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
