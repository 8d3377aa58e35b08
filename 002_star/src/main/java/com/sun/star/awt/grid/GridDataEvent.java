/*
 * Describes one change in a grid's data: the name of the changed value, its old and new values, an
 * index, and the row's header name and values.
 */
package com.sun.star.awt.grid;

import com.sun.star.lang.EventObject;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Any;

public class GridDataEvent extends EventObject {
    /**
     * Gives every reference field a non-null default (empty strings, Any.VOID, an empty array), so
     * code reading a default-built event needs no null checks; index stays 0.
     */
    public GridDataEvent() {
        this.valueName = "";
        this.oldValue = Any.VOID;
        this.newValue = Any.VOID;
        this.headerName = "";
        this.rowData = new Object[] {};
    }
    
    /**
     * Keeps the caller's rowData array itself rather than a copy, so later writes to that array
     * show through this event.
     */
    public GridDataEvent(Object theSource, String valueName, Object oldValue, Object newValue, int index, String headerName, Object[] rowData) {
        this.Source = theSource;
        this.valueName = valueName;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.index = index;
        this.headerName = headerName;
        this.rowData = rowData;
    }
    
    public String valueName;
    public Object oldValue;
    public Object newValue;
    public int index;
    public String headerName;
    public Object[] rowData;
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("valueName", 0, 0),
        new MemberTypeInfo("oldValue", 1, 0x40),
        new MemberTypeInfo("newValue", 2, 0x40),
        new MemberTypeInfo("index", 3, 0),
        new MemberTypeInfo("headerName", 4, 0),
        new MemberTypeInfo("rowData", 5, 0x40)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
