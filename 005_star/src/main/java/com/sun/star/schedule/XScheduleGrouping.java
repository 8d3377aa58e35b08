/*
 * Declares a UNO interface for reading record grouping. One call reports the grouping level, and
 * two calls return the grouping property for a chosen level, either as a String or as an untyped
 * Object.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleGrouping extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688893,(short)13270,(short)4561, -1430388576,  614290832 );

    public int getRecordGroupingLevel(  ) throws com.sun.star.uno.RuntimeException;

    public String getGroupingPropertyValueAsString( int level ) throws com.sun.star.uno.RuntimeException;

    /**
     * The result is a plain Object, so callers must test its runtime type before using it.
     */
    public Object getGroupingPropertyValue( int level ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getRecordGroupingLevel", 0, 0 ),

        new MethodTypeInfo( "getGroupingPropertyValueAsString", 1, 0 ),
        

        new MethodTypeInfo( "getGroupingPropertyValue", 2, 64 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
