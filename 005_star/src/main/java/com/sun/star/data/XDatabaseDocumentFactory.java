package com.sun.star.data;

import com.sun.star.chaos.XDataStreamSupplier;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * Factory for creating document instances.
 */
public interface XDatabaseDocumentFactory extends XInterface {
    /**
     * creates a document.
     * @return the created document.
     * @throws NoSupportException
     *   if the factory does not support creation.
     * @throws com.sun.star.uno.RuntimeException
     */
    XDataStreamSupplier create() throws NoSupportException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Single entry with index 0. It is tied to create by its name string only.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("create", 0, 128) };

    /**
     * Only the first value distinguishes this interface from its siblings.
     */
    public static Uik UIK = new Uik(-500690894, (short)13270, (short)4561,
            -1430388576, 614290832);
}
