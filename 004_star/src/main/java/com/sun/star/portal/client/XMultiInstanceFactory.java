/*
 * Asks a factory for several objects of one service name in a single call and returns them as an
 * Object array; type info has one method entry, at index 0.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XMultiInstanceFactory extends XInterface {
    public java.lang.Object[] createInstances(java.lang.String ServiceName, int Amount);
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("createInstances", 0, 0x40)
    };
}
