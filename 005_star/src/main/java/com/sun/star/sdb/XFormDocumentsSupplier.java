/*
 * Declares a UNO interface with one argument-free call, getFormDocuments, which returns a
 * container XNameAccess. It declares only the UNO RuntimeException, so no SQLException reaches its
 * callers.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XFormDocumentsSupplier extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(-1625757455, (short) -25741, (short) 4563, -1630338992, 81312720);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("getFormDocuments", 0, 160)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.container.XNameAccess getFormDocuments()
        throws com.sun.star.uno.RuntimeException;

}
