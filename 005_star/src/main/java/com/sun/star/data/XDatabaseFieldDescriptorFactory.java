package com.sun.star.data;

import com.sun.star.beans.XPropertySet;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * Creator of a field descriptor within a database.
 */
public interface XDatabaseFieldDescriptorFactory extends XInterface {
    /**
     * creates a field descriptor.
     * @return the new field descriptor
     * @throws com.sun.star.uno.RuntimeException
     */
    XPropertySet create() throws com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Single entry with index 0, linked to create only by its name string.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("create", 0, 128) };

    public static Uik UIK = new Uik(-500690935, (short)13270, (short)4561,
            -1430388576, 614290832);
}
