/*
 * Declares the callback through which changes are reported to a result-set listener as a
 * ScheduleResultSetChangedEvent.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * Extending XEventListener brings in the inherited disposing(EventObject) method, which
 * implementations must also provide.
 */
public interface XScheduleResultSetChangedListener extends com.sun.star.lang.XEventListener
{

    public static final Uik UIK = new Uik( -500688895,(short)13270,(short)4561, -1430388576,  614290832 );

    public void resultSetChanged( com.sun.star.schedule.ScheduleResultSetChangedEvent event ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "resultSetChanged", 0, 0 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
