package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * gives access to the <CODE>ViewCursor</CODE> of the controller.
 */
public interface XTextViewCursorSupplier extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns the text view cursor of a view.
     */
    public XTextViewCursor getViewCursor() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690428 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * getViewCursor is index 0 and the only entry. It returns XTextViewCursor, declared in this
     * package.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getViewCursor", 0, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextViewCursorSupplier

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
