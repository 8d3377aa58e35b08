/*
 * Declares a single UNO call that creates a plugin instance under the given platform parent data
 * and returns its results through array parameters instead of a return value.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.mozilla.XPluginInstance;
import com.sun.star.uno.XInterface;

public interface XPluginInstanceProvider extends XInterface {

    /**
     * origInstance and rWindowData are arrays the callee can fill; type info names position 3
     * index, and the boolean at position 1 has no entry.
     */
    public void createOriginalPluginInstance(java.lang.Object PlatformParentData, boolean bCreateExtendedImpl, XPluginInstance origInstance[], java.lang.Object[] rWindowData);

    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("createOriginalPluginInstance", 0, 0x0),
        new ParameterTypeInfo("PlatformParentData", "createOriginalPluginInstance", 0, 0x40),
        new ParameterTypeInfo("origInstance", "createOriginalPluginInstance", 2, 0x82),
        new ParameterTypeInfo("index", "createOriginalPluginInstance", 3, 0x42)
    };

}
