/*
 * Declares a UNO interface of five argument-free calls: two boolean queries, hasViewLocks and
 * isEditing, and three void calls, addViewLock, removeViewLock and endEditing. addViewLock may
 * throw a lang SecurityException, while removeViewLock and endEditing may throw a lang
 * IllegalAccessException. Every call may throw the UNO RuntimeException.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XExclusiveEdit extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(409662185, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * Indexes follow the order hasViewLocks, addViewLock, removeViewLock, isEditing, endEditing,
     * from 0 to 4.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("hasViewLocks", 0, 32),
        new MethodTypeInfo("addViewLock", 1, 0),
        new MethodTypeInfo("removeViewLock", 2, 0),
        new MethodTypeInfo("isEditing", 3, 32),
        new MethodTypeInfo("endEditing", 4, 0)
    };

    public static final Object UNORUNTIMEDATA = null;

    public void addViewLock()
        throws com.sun.star.lang.SecurityException, com.sun.star.uno.RuntimeException;

    public void endEditing()
        throws com.sun.star.lang.IllegalAccessException, com.sun.star.uno.RuntimeException;

    public boolean hasViewLocks()
        throws com.sun.star.uno.RuntimeException;

    public boolean isEditing()
        throws com.sun.star.uno.RuntimeException;

    public void removeViewLock()
        throws com.sun.star.lang.IllegalAccessException, com.sun.star.uno.RuntimeException;

}
