/*
 * Declares the callback that is registered through XScheduleProcessRecordBroadcaster and receives
 * a ScheduleProcessRecordEvent.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleProcessRecordListener extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688844,(short)13270,(short)4561, -1430388576,  614290832 );

    /**
     * This is the only method here that declares ScheduleProcessRecordVetoException besides
     * RuntimeException; an implementation throws it to reject the event.
     */
    public void vetoableProcessRecord( com.sun.star.schedule.ScheduleProcessRecordEvent event ) throws com.sun.star.schedule.ScheduleProcessRecordVetoException, com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "vetoableProcessRecord", 0, 0 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
