/*
 * Declares a UNO interface with one argument-free call, getReportDocuments, returning a container
 * XNameAccess. The only exception it declares is the UNO RuntimeException, the same as
 * getFormDocuments in XFormDocumentsSupplier.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XReportDocumentsSupplier extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(-1625757454, (short) -25741, (short) 4563, -1630338992, 81312720);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("getReportDocuments", 0, 160)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.container.XNameAccess getReportDocuments()
        throws com.sun.star.uno.RuntimeException;

}
