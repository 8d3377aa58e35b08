package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * an object embedded in a text document.
 */
public interface XTextEmbeddedObject extends com.sun.star.text.XTextContent
{
    // methods
    /**
     * returns the object which is embedded in the text document.
     */
    public Object getObject() throws com.sun.star.uno.RuntimeException;
    /**
     * embeds an additional object in the text.
     */
    public void setObject(Object xObject) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690397 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Numbering restarts at 0 instead of continuing after the XTextContent methods. The xObject
     * entry follows setObject and names it, at parameter position 0. getObject takes no parameters
     * and has none.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getObject", 0, (short)0xa0),
        new MethodTypeInfo( "setObject", 1, (short)0x00),
            new ParameterTypeInfo( "xObject", "setObject", 0, (short)0x80)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextEmbeddedObject

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
