/*
 * Declares a UNO interface with one argument-free call, getQueries, which returns a container
 * XNameAccess and declares only the UNO RuntimeException, like the form and report document
 * suppliers.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XQueriesSupplier extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(-1625757456, (short) -25741, (short) 4563, -1630338992, 81312720);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("getQueries", 0, 160)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.container.XNameAccess getQueries()
        throws com.sun.star.uno.RuntimeException;

}
