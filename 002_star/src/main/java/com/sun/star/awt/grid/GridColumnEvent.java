/*
 * Carries one change to a grid column to an XGridColumnListener through columnChanged: the name of
 * the changed value, its old and new values and a column index.
 */
package com.sun.star.awt.grid;

import com.sun.star.lang.EventObject;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Any;

public class GridColumnEvent extends EventObject {
    /**
     * Gives every reference field a non-null default: an empty name, and Any.VOID for both values.
     * The index stays 0 and Source is not set here.
     */
    public GridColumnEvent() {
        this.valueName = "";
        this.oldValue = Any.VOID;
        this.newValue = Any.VOID;
    }
    
    public GridColumnEvent(Object theSource, String valueName, Object oldValue, Object newValue, int index) {
        this.Source = theSource;
        this.valueName = valueName;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.index = index;
    }
    
    public String valueName;
    public Object oldValue;
    public Object newValue;
    public int index;
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("valueName", 0, 0),
        new MemberTypeInfo("oldValue", 1, 0x40),
        new MemberTypeInfo("newValue", 2, 0x40),
        new MemberTypeInfo("index", 3, 0)
    };
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
