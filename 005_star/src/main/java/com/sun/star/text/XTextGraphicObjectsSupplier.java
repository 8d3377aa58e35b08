package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * gives access to the graphics inserted in the document.
 */
public interface XTextGraphicObjectsSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns a collection of graphics.
     */
    public com.sun.star.container.XNameAccess getGraphicObjects() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690411 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * One method gives one entry: getGraphicObjects at index 0. A method added to the interface
     * needs its own entry with the next index.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getGraphicObjects", 0, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextGraphicObjectsSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
