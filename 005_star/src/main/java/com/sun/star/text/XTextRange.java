package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
  * defines a part of the <CODE>Text</CODE>.
  */
public interface XTextRange extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns the text which contains the text range.
     */
    public com.sun.star.text.XText getText() throws com.sun.star.uno.RuntimeException;
    /**
     * returns a <CODE>TextRange</CODE> positioned at the start of this range.
     */
    public com.sun.star.text.XTextRange getStart() throws com.sun.star.uno.RuntimeException;
    /**
     * returns a <CODE>TextRange</CODE> positioned at the end of this range.
     */
    public com.sun.star.text.XTextRange getEnd() throws com.sun.star.uno.RuntimeException;
    /**
     * returns the string represented by this range.
     */
    public String getString() throws com.sun.star.uno.RuntimeException;
    /**
     * replaces the content of this range with a string.
     */
    public void setString(String aString) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690362 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices 0 to 4 match the declaration order above. XTextCursor and its subtypes extend this
     * interface but number their own methods from 0 again. setString is the only method with a
     * parameter, and aString has no entry.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getText", 0, (short)0xa0),
        new MethodTypeInfo( "getStart", 1, (short)0x80),
        new MethodTypeInfo( "getEnd", 2, (short)0x80),
        new MethodTypeInfo( "getString", 3, (short)0x00),
        new MethodTypeInfo( "setString", 4, (short)0x00)
    };
    /**
     * Null, so no runtime data is attached to this type.
     */
    public static final Object UNORUNTIMEDATA = null;
}; // XTextRange

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
