/*
 * UNO interface with one method that maps an int argument to an untyped Object.
 */
package com.sun.star.view;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XCalcScaling extends XInterface
{
    /**
     * Type info read by the UNO bridge, naming the only method at index 0.
     */
    public static final TypeInfo UNOTYPEINFO[] = {new MethodTypeInfo("getCalcScaling", 0, 64)};
    public abstract Object getCalcScaling(int i);
}
