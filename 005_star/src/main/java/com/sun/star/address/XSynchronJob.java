/*
 * Declares a UNO interface, derived from XJob, with one call that takes no arguments and returns
 * an Object, or ends with a cancellation, a wrapped target exception or the UNO RuntimeException.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XSynchronJob extends XJob{
    static public final Uik UIK = new Uik(-500688635, (short)13270, (short)4561, -1430388576, 614290832);
    static public final TypeInfo[] UNOTYPEINFO = { new MethodTypeInfo("executeSynchron", 0, 64)};
    static public final Object UNORUNTIMEDATA = null;
    public Object executeSynchron() throws CancelledException, com.sun.star.lang.WrappedTargetException, com.sun.star.uno.RuntimeException;
}
