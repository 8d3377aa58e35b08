package com.sun.star.data;

import com.sun.star.beans.XPropertySet;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * Creator of an index within a database.
 */
public interface XDatabaseIndexFactory extends XInterface {
    /**
     * creates an index.
     * @return the index
     * @throws NoSupportException
     *   if the factory does not support creation.
     * @throws com.sun.star.uno.RuntimeException
     */
    XPropertySet create() throws NoSupportException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Single entry with index 0, tied to create by name string only.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("create", 0, 128) };

    public static Uik UIK = new Uik(-500690908, (short)13270, (short)4561,
            -1430388576, 614290832);
}
