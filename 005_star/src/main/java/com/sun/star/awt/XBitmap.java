/*
 * Describes a bitmap by its Size and by two byte arrays, the image data and its mask, each fetched
 * by a getter that takes no arguments.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XBitmap extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718677, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The entries number the three getters 0 to 2 in the order they are declared below.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("getSize", 0, 0),
        new MethodTypeInfo("getDIB", 1, 0),
        new MethodTypeInfo("getMaskDIB", 2, 0)
    };
    static public final Object UNORUNTIMEDATA = null;
    public com.sun.star.awt.Size getSize() throws com.sun.star.uno.RuntimeException;
    public byte[] getDIB() throws com.sun.star.uno.RuntimeException;
    public byte[] getMaskDIB() throws com.sun.star.uno.RuntimeException;
}
