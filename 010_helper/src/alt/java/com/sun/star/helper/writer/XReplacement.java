/*
 * Declares replacement settings, with a getter and setter for the text and a ClearFormatting call
 * that takes no arguments.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XReplacement extends XHelperInterface
{
    // typeinfo
    public final static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getText", 0, 0),
        new MethodTypeInfo("setText", 1, 0),
        new MethodTypeInfo("ClearFormatting", 2, 0),
    };
    // methods
    String getText();
    
    /**
     * The only method here that declares an exception, and it is UNO's IllegalArgumentException
     * rather than BasicErrorException.
     */
    void setText( String sText ) throws com.sun.star.lang.IllegalArgumentException;
    
    void ClearFormatting();
    
}
