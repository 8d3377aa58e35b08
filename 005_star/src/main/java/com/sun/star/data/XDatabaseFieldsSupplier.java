package com.sun.star.data;

import com.sun.star.container.XNameAccess;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * is a supplier for fields.
 */
public interface XDatabaseFieldsSupplier extends XInterface {
    /**
     * gives access to the fields
     * @return the name access of the fields
     * @throws com.sun.star.uno.RuntimeException
     */
    XNameAccess getFields() throws com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Single entry with index 0. Interfaces that extend this one, such as XDatabaseQuery, number
     * their own methods from 0 again.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getFields", 0, 160) };

    public static Uik UIK = new Uik(-500690927, (short)13270, (short)4561,
            -1430388576, 614290832);
}
