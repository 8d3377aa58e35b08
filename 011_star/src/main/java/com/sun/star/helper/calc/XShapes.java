/*
 * Extends the common shapes collection with AddLine and AddShape, which take int coordinates and
 * sizes and return a plain Object. The table lists only these two methods, indexed 0 and 1, each
 * flagged 64.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XShapes extends com.sun.star.helper.common.XShapes {
    public Object AddLine(int BeginX, int BeginY, int EndX, int EndY) throws BasicErrorException;
    public Object AddShape(int Type, int Left, int Top, int Width, int Height) throws BasicErrorException;


    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("AddLine", 0, 64),
        new MethodTypeInfo("AddShape", 1, 64),
        
    };
}
