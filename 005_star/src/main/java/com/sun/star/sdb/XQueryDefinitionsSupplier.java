/*
 * Declares a UNO interface with one argument-free call, getQueryDefinitions, which returns a
 * container XNameAccess and may throw only the UNO RuntimeException. Its shape matches getQueries
 * in XQueriesSupplier.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XQueryDefinitionsSupplier extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(-634772869, (short) -26311, (short) 16925, -1638587944, -980231501);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("getQueryDefinitions", 0, 160)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.container.XNameAccess getQueryDefinitions()
        throws com.sun.star.uno.RuntimeException;

}
