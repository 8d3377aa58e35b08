/*
 * Declares a paragraph collection owned by an XDocument. Count, Item, First and Last return
 * XParagraph entries, Add takes an untyped range argument, and getStyle/setStyle and the
 * SpaceAfter pair are declared at collection level.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XParagraphs extends XHelperInterface
{
    // typeinfo
    public final static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getParent", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
        new MethodTypeInfo("Count", 2, 0),
        new MethodTypeInfo("First", 3, 0),
        new MethodTypeInfo("Last", 4, 0),
        new MethodTypeInfo("Add", 5, 0),
        new MethodTypeInfo("getStyle", 6, 64),
        new MethodTypeInfo("setStyle", 7, 0),
        new MethodTypeInfo("getSpaceAfter", 8, 0),
        new MethodTypeInfo("setSpaceAfter", 9, 0),
    };
    // methods
    com.sun.star.helper.writer.XDocument getParent();
    
    /**
     * The int index has no base or bounds fixed here, and failure can surface as
     * BasicErrorException.
     */
    com.sun.star.helper.writer.XParagraph Item( int index ) throws BasicErrorException;

    int Count();
    
    com.sun.star.helper.writer.XParagraph First() throws BasicErrorException;

    com.sun.star.helper.writer.XParagraph Last() throws BasicErrorException;

    com.sun.star.helper.writer.XParagraph Add( Object range ) throws BasicErrorException;

    /**
     * Returns Object and declares no exception. It is the one UNOTYPEINFO entry here with flag
     * value 64 instead of 0.
     */
    Object getStyle();
    
    void setStyle( Object val ) throws BasicErrorException;

    float getSpaceAfter() throws BasicErrorException;

    void setSpaceAfter( float val ) throws BasicErrorException;

}
