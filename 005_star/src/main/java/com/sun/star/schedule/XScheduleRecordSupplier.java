/*
 * Declares a UNO interface with one parameterless method that returns a record as an XPropertySet,
 * so its field values are read by property name.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleRecordSupplier extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( 171425328,(short)-15312,(short)4563, -1629618096,  -630480003 );

    public com.sun.star.beans.XPropertySet getRecord(  ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "getRecord", 0, 128 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
