package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * gives access to the shapes inserted in the document.
 */
public interface XTextShapesSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns a collection of shapes
     */
    public com.sun.star.container.XIndexAccess getShapes() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690360 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * The only method takes index 0. Unlike the other suppliers here, getShapes returns an
     * XIndexAccess, so shapes are reached by position rather than by name.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getShapes", 0, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextShapesSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
