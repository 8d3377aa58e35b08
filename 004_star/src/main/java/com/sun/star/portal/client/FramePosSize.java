/*
 * X, Y, WIDTH and HEIGHT each use a separate bit of a short, so they combine into one mask, e.g. X
 * | WIDTH = 1 + 4 = 5.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.ConstantTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface FramePosSize
{
    public static final short X  = 1;
    public static final short Y  = 2;
    public static final short WIDTH    = 4;
    public static final short HEIGHT   = 8;

    public static final TypeInfo[] UNOTYPEINFO = {
    new ConstantTypeInfo("HEIGHT", (short)4),
    new ConstantTypeInfo("WIDTH", (short)4),
    new ConstantTypeInfo("X", (short)4),
    new ConstantTypeInfo("Y", (short)4),
};
}
