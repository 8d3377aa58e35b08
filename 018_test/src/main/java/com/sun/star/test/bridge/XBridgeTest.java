/*
 * Extends the base bridge test interface with an int attribute and two methods that raise
 * exceptions; UNOTYPEINFO counts slots for this interface alone, where the attribute's getter and
 * setter take 0 and 1, so raiseException is 2 and raiseRuntimeExceptionOneway, flagged oneway
 * (16), is 3.
 */
package com.sun.star.test.bridge;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XBridgeTest extends XBridgeTestBase {
    static public final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new AttributeTypeInfo("RuntimeException", 0, 0),
        new MethodTypeInfo("raiseException", 2, 0),
        new ParameterTypeInfo("Context", "raiseException", 2, 128),
        new MethodTypeInfo("raiseRuntimeExceptionOneway", 3, 16),
        new ParameterTypeInfo("Context", "raiseRuntimeExceptionOneway", 1, 128)
    };

    int getRuntimeException();
    void setRuntimeException(int runtimeException);

    TestDataElements raiseException(short arg1, String arg2, Object arg3) throws com.sun.star.lang.IllegalArgumentException;
    void raiseRuntimeExceptionOneway(String arg1, Object arg2);
}
