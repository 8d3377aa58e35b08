/*
 * Extends XScheduleCursor with record-editing operations that start editing, add, update, delete
 * and restore a record.
 */
package com.sun.star.schedule;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XScheduleUpdateCursor extends com.sun.star.schedule.XScheduleCursor
{

    public static final Uik UIK = new Uik( 171425341,(short)-15312,(short)4563, -1629618096,  -630480003 );

    /**
     * deleteRecord and updateRecord return an int, while the other three methods return nothing.
     */
    public int deleteRecord( ) throws com.sun.star.uno.RuntimeException;

    public void editRecord( ) throws com.sun.star.uno.RuntimeException;

    public int updateRecord( ) throws com.sun.star.uno.RuntimeException;

    public void addRecord( ) throws com.sun.star.uno.RuntimeException;

    public void restoreRecord( ) throws com.sun.star.uno.RuntimeException;


    /**
     * The table numbers addRecord 0, editRecord 1, updateRecord 2, deleteRecord 3 and
     * restoreRecord 4. That order differs from the declarations above, so these indices, not the
     * Java order, give each method its number.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        
        new MethodTypeInfo( "addRecord", 0, 0 ),

        new MethodTypeInfo( "editRecord", 1, 0 ),
        

        new MethodTypeInfo( "updateRecord", 2, 0 ),
        

        new MethodTypeInfo( "deleteRecord", 3, 0 ),
        

        new MethodTypeInfo( "restoreRecord", 4, 0 )
    };
    public static final Object UNORUNTIMEDATA = null;
}
