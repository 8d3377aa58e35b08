package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * is the main interface of a text document.
 */
public interface XTextDocument extends com.sun.star.frame.XModel
{
    // methods
    /**
     * returns the primary text object of a text document.
     */
    public com.sun.star.text.XText getText() throws com.sun.star.uno.RuntimeException;
    /**
     * reformats the document.
     */
    public void reformat() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690415 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices restart at 0 here even though XTextDocument extends XModel; the inherited methods
     * are not listed in this table. getText is 0 and reformat is 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getText", 0, (short)0x80),
        new MethodTypeInfo( "reformat", 1, (short)0x00)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextDocument

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
