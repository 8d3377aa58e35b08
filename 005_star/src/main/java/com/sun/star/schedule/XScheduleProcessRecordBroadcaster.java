/*
 * Declares the registration side of a vetoable record-processing notification. Callers add or
 * remove XScheduleProcessRecordListener objects, and those listeners can refuse a record by
 * throwing ScheduleProcessRecordVetoException from their callback.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleProcessRecordBroadcaster extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688843,(short)13270,(short)4561, -1430388576,  614290832 );

    public void addVetoableProcessRecordListener( XScheduleProcessRecordListener listener ) throws com.sun.star.uno.RuntimeException;

    public void removeVetoableProcessRecordListener( XScheduleProcessRecordListener listener ) throws com.sun.star.uno.RuntimeException;


    /**
     * Each MethodTypeInfo entry gives a method name, its index and a flags value. Here add is
     * index 0 and remove is index 1, and each method's single listener parameter has its own entry
     * at parameter index 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "addVetoableProcessRecordListener", 0, 0 ),
        

        new ParameterTypeInfo( "listener", "addVetoableProcessRecordListener", 0, 128 ),
        

        new MethodTypeInfo( "removeVetoableProcessRecordListener", 1, 0 ),
        

        new ParameterTypeInfo( "listener", "removeVetoableProcessRecordListener", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
