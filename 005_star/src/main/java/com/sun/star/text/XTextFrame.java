package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to the text contained in a frame.
 */
public interface XTextFrame extends com.sun.star.text.XTextContent
{
    // methods
    /**
     * returns the text contained in the frame.
     */
    public com.sun.star.text.XText getText() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690407 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * getText takes index 0 within XTextFrame alone. The XTextContent methods it inherits are
     * numbered in that interface's own table.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getText", 0, (short)0x80)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextFrame

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
