/*
 * Declares the registration side of result-set change notification. Callers add or remove
 * XScheduleResultSetChangedListener objects, whose resultSetChanged method receives the change
 * events.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleResultSetChangedBroadcaster extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688872,(short)13270,(short)4561, -1430388576,  614290832 );

    /**
     * The listener type extends XEventListener, so each registered listener must also implement
     * disposing.
     */
    public void addResultSetChangedListener( com.sun.star.schedule.XScheduleResultSetChangedListener listener ) throws com.sun.star.uno.RuntimeException;

    public void removeResultSetChangedListener( com.sun.star.schedule.XScheduleResultSetChangedListener listener ) throws com.sun.star.uno.RuntimeException;


    /**
     * Add is method 0 and remove is method 1, and each has its single listener parameter described
     * at parameter index 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "addResultSetChangedListener", 0, 0 ),
        

        new ParameterTypeInfo( "listener", "addResultSetChangedListener", 0, 128 ),
        

        new MethodTypeInfo( "removeResultSetChangedListener", 1, 0 ),
        

        new ParameterTypeInfo( "listener", "removeResultSetChangedListener", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
