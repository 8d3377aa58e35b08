package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * gives access to the frames inserted in the document.
 */
public interface XTextFramesSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns a collection of frames.
     */
    public com.sun.star.container.XNameAccess getTextFrames() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690400 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * getTextFrames is index 0 and the only method. The table holds exactly one entry per declared
     * method, with no parameters to list.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getTextFrames", 0, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextFramesSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
