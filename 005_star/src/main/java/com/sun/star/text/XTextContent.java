package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * content that can be attached to a text at a given text range.
 */
public interface XTextContent extends com.sun.star.lang.XComponent
{
    // methods
    /**
     * attaches a text content to the document.
     *
     * <p> The text content has to be attached at a position which allows it to
     * be anchored there.</p>
     */
    public void attach(XTextRange xTextRange) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.RuntimeException;
    /**
     * returns the text range to which the content is attached.
     */
    public XTextRange getAnchor() throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690379 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * The parameter entry sits right after attach and names that method again. xTextRange is at
     * position 0, its only parameter. getAnchor keeps index 1, so a method inserted before it
     * shifts that index.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "attach", 0, (short)0x00),
            new ParameterTypeInfo( "xTextRange", "attach", 0, (short)0x80),
        new MethodTypeInfo( "getAnchor", 1, (short)0xa0)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextContent

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
