/*
 * Declares a UNO interface that writes a record's values, given as PropertyValue pairs, for a
 * record chosen by a short UID and a date string.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleWriteContainer extends com.sun.star.uno.XInterface
{

    public static final Uik UIK = new Uik( -500688875,(short)13270,(short)4561, -1430388576,  614290832 );

    /**
     * nUid is a short here, unlike the String UID taken by XScheduleUidAccess.getByUid.
     */
    public void updateRecord( short nUid , String sDate , com.sun.star.beans.PropertyValue[] values  ) throws com.sun.star.uno.RuntimeException;


    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "updateRecord", 0, 0 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
