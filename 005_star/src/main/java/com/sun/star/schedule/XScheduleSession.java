/*
 * Declares a schedule session built around a time zone. setTimeZone and getTimeZone change and
 * read it, and convertBetweenTimeZones maps a DateTime from a source zone to a target zone.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleSession extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688894,(short)13270,(short)4561, -1430388576,  614290832 );

    public void setTimeZone( String timeZone ) throws com.sun.star.uno.RuntimeException;

    public String getTimeZone(  ) throws com.sun.star.uno.RuntimeException;

    /**
     * Takes the source and target zones as explicit strings rather than reading the session's own
     * setting, and returns the converted DateTime.
     */
    public com.sun.star.util.DateTime convertBetweenTimeZones( com.sun.star.util.DateTime aDateTime , String sTimeZoneSource , String sTimeZoneTarget  ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "setTimeZone", 0, 0 ),

        new MethodTypeInfo( "getTimeZone", 1, 0 ),
        

        new MethodTypeInfo( "convertBetweenTimeZones", 2, 0 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
