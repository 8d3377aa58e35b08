/*
 * Declares a UNO interface with one method that reads data from a UNO input stream into a schedule
 * session, steered by a property set passed as the cursor descriptor.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleImport extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688848,(short)13270,(short)4561, -1430388576,  614290832 );

    /**
     * Takes the same XScheduleSession type that the session factory, manager and supplier
     * interfaces in this package return.
     */
    public void importToSchedule( com.sun.star.io.XInputStream input , com.sun.star.schedule.XScheduleSession session , com.sun.star.beans.XPropertySet cursorDescriptor ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "importToSchedule", 0, 0 ),
        

        new ParameterTypeInfo( "input", "importToSchedule", 0, 128 ),
        

        new ParameterTypeInfo( "session", "importToSchedule", 1, 128 ),
        

        new ParameterTypeInfo( "cursorDescriptor", "importToSchedule", 2, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
